package com.brarozo.PDF_File_Screen.PDF_File_Screen_test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A link the WebView cannot show (a file download) is handed to an app that can open it.
 */
class PdfDownloadListener implements DownloadListener {
    final Activity activity;

    PdfDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        activity.startActivity(intent);
    }
}
