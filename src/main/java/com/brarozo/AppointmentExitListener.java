/*
 * Dialog click handler that closes Doctor_Appointment_Screen. When the screen's reschedule flag is
 * set, it first returns RESULT_OK so the caller can react.
 */
package com.brarozo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class AppointmentExitListener implements DialogInterface.OnClickListener {
    final Doctor_Appointment_Screen screen;

    AppointmentExitListener(Doctor_Appointment_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (screen.reschedule) {
            Intent returnIntent = new Intent();
            screen.setResult(Activity.RESULT_OK, returnIntent);
            screen.finish();
        } else {
            // When no result is set, Android reports RESULT_CANCELED to the caller.
            screen.finish();
        }
    }
}
