/*
 * Keeps Book_Appointment_Screen's shared selectedSpecialities in step with a checkbox by reading
 * the box's current state on click: a checked box adds the speciality id, an unchecked one removes
 * it.
 */
package app.adapter;

import android.view.View;

import com.brarozo.Book_Appointment_Screen;
import com.rey.material.widget.CheckBox;

import app.speciality.Speciality;

class SlotCheckChangeClick implements View.OnClickListener {
    final BookingFilterAdapter outer;

    final CheckBox checkBox;

    final Speciality slot;

    SlotCheckChangeClick(BookingFilterAdapter outer, CheckBox checkBox, Speciality slot) {
        this.outer = outer;
        this.checkBox = checkBox;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            Book_Appointment_Screen.selectedSpecialities.add(this.slot.getSpecialityId());
        } else if (Book_Appointment_Screen.selectedSpecialities.contains(this.slot.getSpecialityId())) {
            Book_Appointment_Screen.selectedSpecialities.remove(this.slot.getSpecialityId());
        }
    }
}
