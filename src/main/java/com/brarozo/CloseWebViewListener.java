/*
 * Click handler that closes the web view screen by finishing its activity.
 */
package com.brarozo;

import android.view.View;

class CloseWebViewListener implements View.OnClickListener {

    final WebView_Screen screen;

    CloseWebViewListener(WebView_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
