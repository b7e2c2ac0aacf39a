/*
 * Shows the digit boxes in place of the single-button layout, focuses the first box and raises the
 * keyboard for it.
 */
package com.brarozo.PassCodeScreen;

import android.view.View;

class ShowPinEntryClickListener implements View.OnClickListener {
    final PassCodeScreen screen;

    ShowPinEntryClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.enterPinLayout.setVisibility(View.VISIBLE);
        screen.singleButtonLayout.setVisibility(View.GONE);
        screen.pinDigit1.requestFocus();
        screen.showKeyboard(screen.pinDigit1);
    }
}
