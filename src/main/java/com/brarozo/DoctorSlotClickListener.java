/*
 * Books a tapped slot. It closes popupDialog and stores date as the screen's startTime. If the
 * screen's reschedule flag is set, it reschedules appointment cancelId into slot; otherwise it
 * calls updateAppointment(slot).
 */
package com.brarozo;

import android.view.View;

class DoctorSlotClickListener implements View.OnClickListener {
    final String date;
    final Doctor_Appointment_Screen event;
    final String slot;

    DoctorSlotClickListener(Doctor_Appointment_Screen doctor_Appointment_Screen, String date, String slot) {
        this.event = doctor_Appointment_Screen;
        this.date = date;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        this.event.popupDialog.dismiss();
        this.event.startTime = this.date;
        if (this.event.reschedule) {
            this.event.reschedule(this.event.cancelId, this.slot);
        } else {
            this.event.updateAppointment(this.slot);
        }
    }
}
