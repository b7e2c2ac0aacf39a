/*
 * Dialog button handler that starts Login_Screen from whatever activity it was given, using the
 * left-side slide animations. The calling activity is not finished.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

// Opens the login screen
class LoginRedirectListener implements DialogInterface.OnClickListener {
    final android.app.Activity screen;

    LoginRedirectListener(android.app.Activity newDocWeekViewScreen) {
        this.screen = newDocWeekViewScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent loginIntent = new Intent(this.screen, Login_Screen.class);
        this.screen.startActivity(loginIntent);
        this.screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
