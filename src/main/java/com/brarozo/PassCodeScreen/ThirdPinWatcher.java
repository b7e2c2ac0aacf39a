/*
 * Advances through the digit boxes: one character in the third box moves focus to the fourth, and
 * clearing it moves focus back to the second.
 */
package com.brarozo.PassCodeScreen;

import android.text.Editable;
import android.text.TextWatcher;

class ThirdPinWatcher implements TextWatcher {
    final PassCodeScreen screen;

    ThirdPinWatcher(PassCodeScreen screen) {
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
        if (s.length() == 1) {
            // Focusable in touch mode is set so requestFocus can succeed in touch mode, and
            // setSelection puts the cursor after any digit already in the target box.
            screen.pinDigit4.setFocusableInTouchMode(true);
            screen.pinDigit4.requestFocus();
            screen.pinDigit4.setSelection(screen.pinDigit4.getText().length());
        } else if (s.length() == 0) {
            screen.pinDigit2.setFocusableInTouchMode(true);
            screen.pinDigit2.requestFocus();
            screen.pinDigit2.setSelection(screen.pinDigit2.getText().length());
        }
    }
}
