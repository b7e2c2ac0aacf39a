/*
 * Takes a download started inside the report WebView and enqueues it with the system
 * DownloadManager into the public Downloads folder. It then points the screen's pdfFile at the
 * file it expects there.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

import java.io.File;

class DownloadStartListener implements DownloadListener {

    final PDF_File_Screen_ViewDrh screen;


    DownloadStartListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        {
            // Registered before enqueueing so the completion broadcast is not missed; this action
            // fires for every download, so the receiver compares IDs.
            screen.registerReceiver(screen.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // Only the URL comes from the WebView; the saved name is screen.fileName, which
            // PdfDownloadReceiver later moves.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, screen.fileName);
            DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
            // This ID is what PdfDownloadReceiver matches against each completion broadcast.
            screen.downloadId = dm.enqueue(request);
            screen.pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + screen.fileName);
        }

    }
}
