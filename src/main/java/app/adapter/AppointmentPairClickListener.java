/*
 * Click handler holding two strings. On click it passes them, in constructor order, to the
 * appointments screen's static instance to open rescheduling, so that screen instance must exist
 * by then.
 */
package app.adapter;

import android.view.View;

import com.brarozo.My_Appointments_Screen;

class AppointmentPairClickListener implements View.OnClickListener {
	private final String first;
	private final String second;
	private final AppointmentsAdapter owner;
	AppointmentPairClickListener(AppointmentsAdapter owner, String first, String second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
	}
	public void onClick(View v) {
		My_Appointments_Screen.instance.openReschedule(first, second);
	}
}
