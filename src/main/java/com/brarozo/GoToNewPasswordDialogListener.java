/*
 * Dialog button handler that moves from the verification code screen to the new-password screen
 * with a slide transition.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

class GoToNewPasswordDialogListener implements DialogInterface.OnClickListener {

    final Verification_Code_Screen screen;

    GoToNewPasswordDialogListener(Verification_Code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(screen,Enter_New_Password_Screen.class);
        // The verification screen is not finished, so it stays on the back stack beneath the
        // new-password screen.
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }
}
