/*
 * Switches both password fields between masked and visible text as the show-password checkbox
 * changes.
 */
package com.brarozo.Change_Password;

import android.text.InputType;
import android.widget.CompoundButton;

class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
  final Change_Password_Screen screen;

  ShowPasswordListener(Change_Password_Screen screen) {
    this.screen = screen;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    if (!isChecked) {
      // Text class plus password variation masks the input.
      screen.mEditText_NewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // Places the cursor at the end of the existing text after the type change, so typing
      // continues at the end.
      screen.mEditText_NewPassword.setSelection(screen.mEditText_NewPassword.getText().length());

      screen.mEditText_ConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      screen.mEditText_ConfirmPassword.setSelection(screen.mEditText_ConfirmPassword.getText().length());
    } else {
      // Without an input class the variation is not treated as a password, so the text is shown.
      screen.mEditText_NewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // Same cursor placement as in the masked branch, done for each field.
      screen.mEditText_NewPassword.setSelection(screen.mEditText_NewPassword.getText().length());

      screen.mEditText_ConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
      screen.mEditText_ConfirmPassword.setSelection(screen.mEditText_ConfirmPassword.getText().length());

    }
  }
}
