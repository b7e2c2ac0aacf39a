package app.adapter;

import android.view.View;

class DisableMedicationListener implements View.OnClickListener {
	final MedicationAdapter owner;
	final String activeFlag;
	final String discontinuedFlag;
	final String medicationId;
	final int position;
	DisableMedicationListener(MedicationAdapter owner, String activeFlag, String discontinuedFlag, String medicationId, int position) {
		this.owner = owner;
		this.activeFlag = activeFlag;
		this.discontinuedFlag = discontinuedFlag;
		this.medicationId = medicationId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Acts only on an active, not discontinued medication. The screen asks to confirm, and the
		// list is reloaded once the server has disabled it.
		if (activeFlag.equalsIgnoreCase("Y") && discontinuedFlag.equalsIgnoreCase("N")) {
			owner.listCallback.setMedicationStatus(medicationId, "Disable");
		} else if (activeFlag.equalsIgnoreCase("N")) {
			if (discontinuedFlag.equalsIgnoreCase("N")) {
			}
		}
	}
}
