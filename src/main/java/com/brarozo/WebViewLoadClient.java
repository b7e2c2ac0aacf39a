/*
 * Shows a progress dialog while the web view screen loads a page and reveals the web view once the
 * page finishes.
 */
package com.brarozo;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewLoadClient extends WebViewClient {

    final WebView_Screen screen;

    WebViewLoadClient(WebView_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Called for each resource, so the null check creates the dialog only once; this client
        // never resets it to null.
        if (screen.loadingDialog == null) {
            screen.loadingDialog = Common.ProgressHudDialog.create(screen, true, true, screen);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        screen.webView.setVisibility(View.VISIBLE);

        // If no resource loaded the dialog is still null, and the catch keeps that from stopping
        // page completion.
        try {
            screen.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
