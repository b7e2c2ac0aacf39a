/*
 * Keeps links in the image viewer inside the same web view. It hides the screen's progress
 * indicator when a page finishes loading or a link is followed.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PdfWebViewClient extends WebViewClient {
  final PDF_File_Screen_View screen;

  PdfWebViewClient(PDF_File_Screen_View screen) {
    this.screen = screen;
  }
  @Override
  public void onPageFinished(WebView view, String url) {
    screen.dismissProgress();
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    screen.dismissProgress();
    view.loadUrl(url);

    return true;
  }
}
