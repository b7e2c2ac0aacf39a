/*
 * Logs the user out from the appointment screen's popup. It clears the stored session values,
 * deletes the local patient table and restarts at the login screen.
 */
package com.brarozo;

import android.content.Intent;
import android.view.View;
import app.database.SessionPrefs;

class DoctorLogoutListener implements View.OnClickListener {

    final Doctor_Appointment_Screen screen;

    DoctorLogoutListener(Doctor_Appointment_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onClick(View v) {
        screen.popupDialog.dismiss();
        SessionPrefs.setPatientId(screen, "");
        SessionPrefs.setRememberMe(screen, false);
        SessionPrefs.setLoginStatus(screen, 0);
        SessionPrefs.setUserName(screen, "");

        screen.database.executeSql("delete from org_patient_master");

        Intent i = new Intent(screen, Login_Screen.class);
        screen.startActivity(i);
        screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // finishAffinity closes every activity in this task, so Back from the login screen cannot
        // return to the logged-in screens.
        screen.finishAffinity();
    }
}
