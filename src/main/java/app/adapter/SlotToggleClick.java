/*
 * Flips a checkbox on click and updates Book_Appointment_Screen.selectedSpecialities to match. A
 * checked box is cleared and its speciality id removed if present. An unchecked box is checked and
 * its id added.
 */
package app.adapter;

import android.view.View;

import com.brarozo.Book_Appointment_Screen;
import com.rey.material.widget.CheckBox;

import app.speciality.Speciality;

class SlotToggleClick implements View.OnClickListener {
    final BookingFilterAdapter outer;

    final CheckBox checkBox;
    final Speciality slot;

    SlotToggleClick(BookingFilterAdapter outer, CheckBox checkBox, Speciality slot) {
        this.outer = outer;
        this.checkBox = checkBox;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        // The state is read before the flip, unlike SlotCheckChangeClick, which acts on the state
        // as it stands.
        if (this.checkBox.isChecked()) {
            this.checkBox.setChecked(false);
            if (Book_Appointment_Screen.selectedSpecialities.contains(this.slot.getSpecialityId())) {
                Book_Appointment_Screen.selectedSpecialities.remove(this.slot.getSpecialityId());
                return;
            }
            return;
        }
        this.checkBox.setChecked(true);
        Book_Appointment_Screen.selectedSpecialities.add(this.slot.getSpecialityId());
    }
}
