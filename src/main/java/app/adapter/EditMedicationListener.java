/*
 * Opens the reminder screen in edit mode for one medication when the Edit action on its row is
 * tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.medicine.Medicine;

import com.brarozo.Add_Reminder_Screen;

class EditMedicationListener implements View.OnClickListener {
	final MedicationAdapter owner;
	final String activeFlag;
	final String discontinuedFlag;
	final Medicine medication;
	EditMedicationListener(MedicationAdapter owner, String activeFlag, String discontinuedFlag, Medicine medication) {
		this.owner = owner;
		this.activeFlag = activeFlag;
		this.discontinuedFlag = discontinuedFlag;
		this.medication = medication;
	}

	@Override
	public void onClick(View v) {
		// The flags are the ones captured when the row was bound. Only an active, not discontinued
		// medication opens the editor, and any other state ignores the tap.
		if (activeFlag.equalsIgnoreCase("Y") && discontinuedFlag.equalsIgnoreCase("N")) {
			Intent EditReminder = new Intent(owner.context, com.brarozo.Add_Reminder_Screen.class);
			EditReminder.putExtra("Medication_Class", medication);
			// The target screen gets the whole Medicine under "Medication_Class" and reads "Edit"
			// as its mode.
			EditReminder.putExtra("Flag", "Edit");
			owner.context.startActivity(EditReminder);
		}
	}
}
