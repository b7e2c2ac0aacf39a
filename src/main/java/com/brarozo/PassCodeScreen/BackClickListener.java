/*
 * Back-arrow handler that runs PassCodeScreen.onBackPressed, so the keyboard is hidden before
 * leaving.
 */
package com.brarozo.PassCodeScreen;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PassCodeScreen screen;

    BackClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onBackPressed();
    }
}
