/*
 * Start-or-resume callback attached to each PRDownloader request that startDownload builds; its
 * handler does nothing.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import com.downloader.OnStartOrResumeListener;

class DownloadStatusListener implements OnStartOrResumeListener {

    final PDF_File_Screen_ViewDrh screen;

    DownloadStatusListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onStartOrResume() {
    }
}
