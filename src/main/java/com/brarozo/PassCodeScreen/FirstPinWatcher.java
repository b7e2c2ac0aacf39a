package com.brarozo.PassCodeScreen;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Moves focus as box 1 changes. One character moves forward to box 2, and an empty box keeps the
 * focus on box 1. In both cases the caret goes to the end of the target box.
 */
class FirstPinWatcher implements TextWatcher {
    final PassCodeScreen screen;

    FirstPinWatcher(PassCodeScreen screen) {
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
            screen.pinDigit2.setFocusableInTouchMode(true);
            screen.pinDigit2.requestFocus();
            screen.pinDigit2.setSelection(screen.pinDigit2.getText().length());
        } else if (s.length() == 0) {
            screen.pinDigit1.setFocusableInTouchMode(true);
            screen.pinDigit1.requestFocus();
            screen.pinDigit1.setSelection(screen.pinDigit1.getText().length());
        }
    }
}
