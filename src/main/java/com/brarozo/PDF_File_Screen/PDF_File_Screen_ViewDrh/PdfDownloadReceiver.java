/*
 * Completion receiver for WebView downloads. After any DownloadManager completion it hides
 * progress and sets the download button's visibility. When the ID matches the screen's downloadId,
 * it moves the file from directory into the cache directory, points pdfFile at the moved copy and
 * renders it.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

class PdfDownloadReceiver extends BroadcastReceiver {

    final PDF_File_Screen_ViewDrh screen;
    final String directory;

    PdfDownloadReceiver(PDF_File_Screen_ViewDrh screen, String directory) {
        this.screen = screen;
        this.directory = directory;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the broadcast carries no download ID.
        long receivedID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        screen.dismissProgress();

        if (screen.fromScreen != null && !screen.fromScreen.equalsIgnoreCase("")) {
            screen.downloadLayout.setVisibility(View.GONE);
        } else {
            screen.downloadLayout.setVisibility(View.VISIBLE);
        }

        if (screen.downloadId == receivedID) {

            // The trimmed file name must match the name DownloadStartListener saved, or moveFile
            // finds no source and shows its error toast.
            screen.moveFile(directory, screen.fileName.trim());
            screen.pdfFile = new File(PDF_File_Screen_ViewDrh.getPdfDirectory(screen) + screen.fileName.trim());


            PDFView.Configurator configurator = screen.pdfView.fromUri(Uri.parse("file://" + screen.pdfFile.getAbsolutePath().trim()));
            // Same configuration as loadPdf, resuming at the last reported page.
            configurator.defaultPage(screen.pageIndex);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.onPageChange(screen);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(screen);
            configurator.load();
        }
    }
}
