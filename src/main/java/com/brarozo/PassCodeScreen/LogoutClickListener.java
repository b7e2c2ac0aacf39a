/*
 * Carries out logout from the forgot-passcode dialog. It clears the stored passcode, patient id,
 * login status, login type and access token, and deletes every row of org_patient_master. It then
 * opens OktaActivity with action "Logout".
 */
package com.brarozo.PassCodeScreen;

import android.content.DialogInterface;
import android.content.Intent;

import app.database.SessionPrefs;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;
import com.brarozo.R;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final PassCodeScreen screen;

    LogoutClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionPrefs.savePasscode(screen, "");
        SessionPrefs.setPatientId(screen, "");
        SessionPrefs.setLoginStatus(screen, 0);
        SessionPrefs.setLoginType(screen, 0);
        SessionPrefs.setAccessToken(screen, "");
        screen.database.executeSql("delete from org_patient_master");
        Intent oktaIntent = new Intent(screen, OktaActivity.class);
        oktaIntent.putExtra("action", "Logout");
        screen.startActivity(oktaIntent);
        screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // finishAffinity closes this screen and the activities below it with the same affinity, so
        // Back cannot return to them.
        screen.finishAffinity();
    }
}
