/*
 * Progress callback for report downloads; it turns the current byte count into whole decimal
 * megabytes.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class DownloadProgressListener implements OnProgressListener {

    final PDF_File_Screen_ViewDrh screen;

    DownloadProgressListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onProgress(Progress progress) {
        // Integer division drops the fraction: 2,500,000 bytes give 2.
        long progressPercent = progress.currentBytes / 1000000;
    }
}
