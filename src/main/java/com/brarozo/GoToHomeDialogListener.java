/*
 * Dialog button handler that sends the user from the new-password screen to the home screen with a
 * slide transition.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

class GoToHomeDialogListener implements DialogInterface.OnClickListener {

    final Enter_New_Password_Screen screen;

    GoToHomeDialogListener(Enter_New_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(screen, Home_Screen.class);
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // finishAffinity closes this screen and the screens below it in the task, so back does not
        // lead into the password flow.
        screen.finishAffinity();

    }
}
