/*
 * Download-button handler. Without both storage permissions it only asks for them, so the user
 * must tap again after granting. With them it starts a PRDownloader download of the report URL.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {

    final PDF_File_Screen_ViewDrh screen;

    DownloadClickListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (!screen.hasStoragePermission())
            screen.requestStoragePermission();
        else {
            screen.startDownload(screen.pdfUrl, screen.fileName, screen.reportId);
        }
    }
}
