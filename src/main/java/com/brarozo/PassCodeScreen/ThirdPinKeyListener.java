/*
 * Lets Enter on the third digit box submit the passcode: on key-down with KEYCODE_ENTER it calls
 * submitPasscode and consumes the event.
 */
package com.brarozo.PassCodeScreen;

import android.view.KeyEvent;
import android.view.View;

class ThirdPinKeyListener implements View.OnKeyListener {
    final PassCodeScreen screen;

    ThirdPinKeyListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                screen.submitPasscode();
                return true;
            }
        } else {
            if (event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
        // Every other event returns false, so the box still handles typing and deletion itself.
        return false;
    }
}
