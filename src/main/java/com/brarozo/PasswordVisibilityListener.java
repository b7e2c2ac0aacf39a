/*
 * Toggles whether the login screen's password field masks its text when the linked checkbox
 * changes.
 */
package com.brarozo;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final Login_Screen screen;

    PasswordVisibilityListener(Login_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks the password; checked drops the text class so it is shown in plain text
        if (!isChecked) {
            screen.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The cursor is placed after the last character so typing continues at the end after
            // the input type changes.
            screen.passwordField.setSelection(screen.passwordField.getText().length());
        } else {
            screen.passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            screen.passwordField.setSelection(screen.passwordField.getText().length());
        }
    }
}
