/*
 * Click handler for an appointment row. On click it hands the stored appointment id to the
 * appointments screen's static instance to request a call, so that instance must be set before any
 * click.
 */
package app.adapter;

import android.view.View;

import com.brarozo.My_Appointments_Screen;

class AppointmentClickListener implements View.OnClickListener {
	final AppointmentsAdapter owner;
	final String appointmentId;
	AppointmentClickListener(AppointmentsAdapter owner, String appointmentId) {
		this.owner = owner;
		this.appointmentId = appointmentId;
	}
	public void onClick(View view) {
		My_Appointments_Screen.instance.requestCall(appointmentId);
	}
}
