/*
 * Click handler for a week-view slot. It saves the slot's start time through AppUtils, then asks
 * the week-view screen's static instance to book the slot, passing the availability status, the
 * slot id, and the start and end times each prefixed by the slot date and a space.
 */
package app.adapter;

import android.view.View;

import app.slot.Slot;

import com.brarozo.New_Doc_WeekView_Screen;

import Common.AppUtils;

class WeekViewClickListener implements View.OnClickListener {
	private final Slot slot;
	private final WeekViewAdapter adapter;
	WeekViewClickListener(WeekViewAdapter adapter, Slot slot) {
		this.adapter = adapter;
		this.slot = slot;
	}
	@Override
	public void onClick(View view) {
		String id = slot.getId();
		String doctorId = slot.getDoctorId();
		String date = slot.getApptDate();
		String start = slot.getApptStartTime();
		String end = slot.getApptEndTime();
		String patientId = slot.getPatientId();
		String status = slot.getAvailableStatus();
		// The start time is saved before the screen is notified.
		AppUtils.saveSelectedTime(start);
		New_Doc_WeekView_Screen.instance.onBookRequested(status, id, date + " " + start, date + " " + end);
	}
}
