/*
 * Moves focus after each edit of the last digit box: with one character, focus stays there with
 * the cursor at the end; clearing it steps back to the third box.
 */
package com.brarozo.PassCodeScreen;

import android.text.Editable;
import android.text.TextWatcher;

class FourthPinWatcher implements TextWatcher {
    final PassCodeScreen screen;

    FourthPinWatcher(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Focus is taken before the length check, so any other length, such as two characters,
        // still leaves the fourth box focused.
        screen.pinDigit4.requestFocus();
        if (s.length() == 1) {
            screen.pinDigit4.setFocusableInTouchMode(true);
            screen.pinDigit4.requestFocus();
            screen.pinDigit4.setSelection(screen.pinDigit4.getText().length());
        } else if (s.length() == 0) {
            // Focusable in touch mode is set so requestFocus can succeed while the device is in
            // touch mode.
            screen.pinDigit3.setFocusableInTouchMode(true);
            screen.pinDigit3.requestFocus();
            screen.pinDigit3.setSelection(screen.pinDigit3.getText().length());
        }
    }
}
