/*
 * Completion callback for PRDownloader requests built by startDownload. On success or error it
 * hides the progress indicator that startDownload showed, then tells the user the outcome in a
 * message.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import Common.AppUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

class DownloadCallback implements OnDownloadListener {

    final PDF_File_Screen_ViewDrh screen;

    DownloadCallback(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadComplete() {
        screen.dismissProgress();
        AppUtils.log("DownloadFile ", " onDownloadComplete ", "");
        AppUtils.showMessage("File downloaded", screen);
    }

    @Override
    public void onError(Error error) {
        screen.dismissProgress();
        AppUtils.showMessage("Something went wrong", screen);
    }
}
