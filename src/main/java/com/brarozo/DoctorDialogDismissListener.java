/*
 * Click handler that only closes the appointment screen's popup dialog, leaving session and screen
 * state as they are.
 */
package com.brarozo;

import android.view.View;

class DoctorDialogDismissListener implements View.OnClickListener {

    final Doctor_Appointment_Screen screen;

    DoctorDialogDismissListener(Doctor_Appointment_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onClick(View v) {
        screen.popupDialog.dismiss();
    }
}
