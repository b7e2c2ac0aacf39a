/*
 * Save or Confirm button handler that runs the same submitPasscode path as Enter on any digit box.
 */
package com.brarozo.PassCodeScreen;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PassCodeScreen screen;

    SaveClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.submitPasscode();
    }
}
