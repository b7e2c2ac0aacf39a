/*
 * Handles a confirmed logout on Home_Screen. It turns the menu item back into a Login entry,
 * resets the stored session values, deletes cached patient rows and opens OktaActivity with the
 * Logout action. finishAffinity then closes every activity in the task, so Back cannot return to
 * the signed-in screens.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    LogoutConfirmListener(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.loginLogoutItem.setIcon(R.drawable.login);
        screen.loginLogoutItem.setTitle("Login");
        // Empty strings and 0 are the stored logged-out values.
        app.database.SessionPrefs.setPatientId(screen, "");
        app.database.SessionPrefs.setAccessToken(screen, "");
        app.database.SessionPrefs.setLoginStatus(screen, 0);
        app.database.SessionPrefs.setLoginType(screen, 0);
        app.database.SessionPrefs.setSessionToken(screen, "");
        app.database.SessionPrefs.setPhoneNumber(screen, "");
        // Clearing org_patient_master keeps the next session from seeing this patient's cached
        // records.
        screen.database.executeSql("delete from org_patient_master");
        Intent intent = new Intent(screen, OktaActivity.class);
        intent.putExtra("action", "Logout");
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        screen.finishAffinity();
    }
}
