/*
 * Dialog button handler that ignores which button was pressed. It asks the appointments screen's
 * static instance to confirm the appointment whose id it was built with.
 */
package app.adapter;

import android.content.DialogInterface;

import com.brarozo.My_Appointments_Screen;

class AppointmentDialogClickListener implements DialogInterface.OnClickListener {
	final String appointmentId;
	final AppointmentsAdapter owner;
	AppointmentDialogClickListener(AppointmentsAdapter owner, String appointmentId) {
		this.owner = owner;
		this.appointmentId = appointmentId;
	}
	public void onClick(DialogInterface dialog, int which) {
		My_Appointments_Screen.instance.requestConfirmAppointment(appointmentId);
	}
}
