/*
 * Click handler for a medication row. It hides the soft keyboard, marks the row as chosen by
 * switching its radio icon and background colour, then reports the medication's id and name to the
 * add-reminder screen's static instance.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.medication.Medication;

import com.brarozo.Add_Reminder_Screen;
import com.brarozo.R;

class MedicationClickListener implements View.OnClickListener {
	private final MyTextView_Regular label;
	private final Medication medication;
	private final LinearLayout background;
	private final ImageView radioIcon;
	private final MedicationsAdapter owner;
	MedicationClickListener(MedicationsAdapter owner, MyTextView_Regular label, Medication medication, ImageView radioIcon, LinearLayout background) {
		this.owner = owner;
		this.label = label;
		this.medication = medication;
		this.radioIcon = radioIcon;
		this.background = background;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(owner.context, label);
		String medId = medication.getId();
		String medName = medication.getName();
		radioIcon.setImageResource(R.drawable.radio_selected);
		background.setBackgroundColor(owner.context.getResources().getColor(R.color.Selected_bar));
		// The last argument is a fixed source tag. The reminder screen must have set its static
		// instance before any click.
		Add_Reminder_Screen.instance.onMedicationSelected(medId, medName, "User_Med");
	}
}
