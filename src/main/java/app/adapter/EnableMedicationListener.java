package app.adapter;

import android.view.View;

class EnableMedicationListener implements View.OnClickListener {
	final MedicationAdapter owner;
	final String activeFlag;
	final String discontinuedFlag;
	final String medicationId;
	final int position;
	EnableMedicationListener(MedicationAdapter owner, String activeFlag, String discontinuedFlag, String medicationId, int position) {
		this.owner = owner;
		this.activeFlag = activeFlag;
		this.discontinuedFlag = discontinuedFlag;
		this.medicationId = medicationId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Acts only on an inactive, not discontinued medication. The screen asks to confirm, and the
		// list is reloaded once the server has enabled it.
		if (activeFlag.equalsIgnoreCase("Y") && discontinuedFlag.equalsIgnoreCase("N")) {
		} else if (activeFlag.equalsIgnoreCase("N")) {
			if (discontinuedFlag.equalsIgnoreCase("N")) {
				owner.listCallback.setMedicationStatus(medicationId, "Enable");
			}
		}
	}
}
