/*
 * Button click handler that closes the screen's popupDialog, which must already be set on the
 * screen when the click arrives.
 */
package com.brarozo;

import android.view.View;

class DoctorAppointmentDismissListener implements View.OnClickListener {
    final Doctor_Appointment_Screen screen;

    DoctorAppointmentDismissListener(Doctor_Appointment_Screen doctor_Appointment_Screen) {
        this.screen = doctor_Appointment_Screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.popupDialog.dismiss();
    }
}
