/*
 * Click handler that closes the given dialog without copying any of its fields to the profile
 * screen.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class EditProfileDismissListener implements View.OnClickListener {

    final Edit_Profile_Screen screen;
    final Dialog dialog;

    EditProfileDismissListener(Edit_Profile_Screen activity, Dialog dialog) {
        this.screen = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
