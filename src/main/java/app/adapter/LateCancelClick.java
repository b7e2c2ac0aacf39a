/*
 * Dialog button listener that sends the appointment id, date, start time and type it was built
 * with to My_Appointments_Screen's static instance for cancellation. It makes the same call as
 * CancelConfirmClick, and that instance must be non-null at click time.
 */
package app.adapter;

import android.content.DialogInterface;

import com.brarozo.My_Appointments_Screen;

class LateCancelClick implements DialogInterface.OnClickListener {
    final AppointmentsAdapter outer;

    final String appointmentId;
    final String date;
    final String startTime;
    final int type;

    LateCancelClick(AppointmentsAdapter outer, String appointmentId, String date, String startTime, int type) {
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
