/*
 * Click handler whose click does nothing; it keeps a reference to its owning appointments adapter.
 */
package app.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	private final AppointmentsAdapter owner;
	NoOpClickListener(AppointmentsAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {}
}
