/*
 * Handles a tap on a medicine in the picker list. It hides the soft keyboard, marks the tapped row
 * as selected and passes the medicine's id and name to the reminder screen.
 */
package app.adapter;

import Common.MyTextView_Regular;
import Common.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.schedule.MedicationScheduleItem;

import com.brarozo.Add_Reminder_Screen;
import com.brarozo.R;

class MedicationSelectListener implements View.OnClickListener {
	final MedicationListAdapter owner;
	final MyTextView_Regular nameView;
	final MedicationScheduleItem item;
	final ImageView radioIcon;
	final LinearLayout rowLayout;
	MedicationSelectListener(MedicationListAdapter owner, MyTextView_Regular nameView, MedicationScheduleItem item, ImageView radioIcon, LinearLayout rowLayout) {
		this.owner = owner;
		this.nameView = nameView;
		this.item = item;
		this.radioIcon = radioIcon;
		this.rowLayout = rowLayout;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(owner.context, nameView);

		String medicine_id = item.getId();
		String medicienName = item.getMdcnName();
		
		radioIcon.setImageResource(R.drawable.radio_selected);
		rowLayout.setBackgroundColor(owner.context.getResources().getColor(R.color.Selected_bar));
		// The reminder screen is reached through the static field Add_Reminder_Screen.instance,
		// read at tap time. Every selection passes "Med" as the third argument.
		Add_Reminder_Screen.instance.onMedicationSelected(medicine_id, medicienName, "Med");
	}
}
