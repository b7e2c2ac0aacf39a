package com.brarozo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a loading dialog while the investigations list of My_Prescription_Details renders and
 * closes it when the page has finished.
 */
class PrescriptionWebViewClient extends WebViewClient {

    final My_Prescription_Details screen;

    PrescriptionWebViewClient(My_Prescription_Details screen) {
        this.screen = screen;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (screen.loadingDialog == null) {
            screen.loadingDialog = Common.ProgressHudDialog.create(screen, true, true, screen);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (screen.loadingDialog != null) {
            screen.loadingDialog.dismiss();
        }
    }
}
