/*
 * Switches both password fields on the new-password screen between hidden and shown when the
 * show-password box is toggled.
 */
package com.brarozo;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {

    final Enter_New_Password_Screen screen;

    PasswordVisibilityListener2(Enter_New_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked restores the text class together with the password variation, which masks the
        // characters.
        if (!isChecked) {
            screen.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so each field puts it back at the end
            // of its text.
            screen.newPasswordField.setSelection(screen.newPasswordField.getText().length());
            // Both fields are updated in each branch, so they switch visibility together.
            screen.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            screen.confirmPasswordField.setSelection(screen.confirmPasswordField.getText().length());
        } else {
            // Without TYPE_CLASS_TEXT the field is not treated as a password, so the text shows
            screen.newPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            screen.newPasswordField.setSelection(screen.newPasswordField.getText().length());
            screen.confirmPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            screen.confirmPasswordField.setSelection(screen.confirmPasswordField.getText().length());
        }
    }
}
