/*
 * Yes-button listener for the cancel confirmation. On click it passes the appointment id, date,
 * start time and type it captured to requestCancelAppointment on My_Appointments_Screen's static
 * instance, which must be non-null at that moment.
 */
package app.adapter;

import android.content.DialogInterface;

import com.brarozo.My_Appointments_Screen;

class CancelConfirmClick implements DialogInterface.OnClickListener {
    final AppointmentsAdapter outer;

    final String appointmentId;
    final String date;
    final String startTime;
    final int type;

    CancelConfirmClick(AppointmentsAdapter outer, String appointmentId, String date, String startTime, int type) {
        this.outer = outer;
        this.appointmentId = appointmentId;
        this.date = date;
        this.startTime = startTime;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        My_Appointments_Screen.instance.requestCancelAppointment(this.appointmentId, this.date, this.startTime, this.type);
    }
}
