package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

class DownloadStatusListener implements com.downloader.b_2 {

    final PDF_File_Screen_ViewDrh screen;

    DownloadStatusListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

}
