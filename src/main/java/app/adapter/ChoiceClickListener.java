/*
 * Click handler that asks the owning adapter to show the confirm dialog for its stored value only
 * when its flag equals "Y" in any case; otherwise clicks are ignored.
 */
package app.adapter;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
	private final String flag;
	private final String value;
	private final AppointmentsAdapter owner;
	ChoiceClickListener(AppointmentsAdapter owner, String flag, String value) {
		this.owner = owner;
		this.flag = flag;
		this.value = value;
	}
	@Override
	public void onClick(View view) {
		if (flag.equalsIgnoreCase("Y")) {
			owner.showConfirmDialog(value);
		}
	}
}
