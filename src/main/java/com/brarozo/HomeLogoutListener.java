/*
 * Logs the patient out when the dialog button is pressed. It clears the session token, patient id,
 * login status and phone number in session prefs and deletes every row of org_patient_master. It
 * then opens OktaActivity with the extra "action" set to "Logout".
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

import app.database.SessionPrefs;
import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;

class HomeLogoutListener implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    HomeLogoutListener(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionPrefs.setSessionToken(screen, "");
        SessionPrefs.setPatientId(screen, "");
        SessionPrefs.setLoginStatus(screen, 0);
        SessionPrefs.setPhoneNumber(screen, "");
        screen.database.executeSql("delete from org_patient_master");
        Intent dashboardofferIntent = new Intent(screen,
                OktaActivity.class);
        dashboardofferIntent.putExtra("action", "Logout");
        screen.startActivity(dashboardofferIntent);
        screen.overridePendingTransition(R.anim.pull_in_left,
                R.anim.push_out_right);
        // finishAffinity closes every activity in this task, so Back cannot return to screens of
        // the signed-out patient.
        screen.finishAffinity();
    }
}
