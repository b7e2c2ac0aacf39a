/*
 * Click handler for an appointment slot that asks its owning adapter to show the cancel dialog
 * with the slot's start, end, day and index.
 */
package app.adapter;

import android.view.View;

class AppointmentSlotClickListener implements View.OnClickListener {
	private final String flag;
	private final String start;
	private final String end;
	private final String day;
	private final int index;
	private final AppointmentsAdapter owner;
	AppointmentSlotClickListener(AppointmentsAdapter owner, String flag, String start, String end, String day, int index) {
		this.owner = owner;
		this.flag = flag;
		this.start = start;
		this.end = end;
		this.day = day;
		this.index = index;
	}
	@Override
	public void onClick(View view) {
		// The check ignores case, so "y" also passes. Any other flag makes the click do nothing,
		// and a null flag throws.
		if (flag.equalsIgnoreCase("Y")) {
			owner.showCancelDialog(start, end, day, index);
		}
	}
}
