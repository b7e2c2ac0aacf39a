/*
 * Handles a tap on a filter row outside the checkbox. It flips the box itself and updates
 * `Find_Doc_Screen.selectedFilterIds` to match the new state.
 */
package app.adapter;

import android.view.View;

import app.speciality.Speciality;

import com.brarozo.Find_Doc_Screen;
import com.rey.material.widget.CheckBox;

class DoctorFilterCheckListener implements View.OnClickListener {
    final DoctorFilterAdapter adapter;
    final CheckBox checkBox;
    final Speciality filterItem;

    DoctorFilterCheckListener(DoctorFilterAdapter adapterVal, CheckBox checkBoxVal, Speciality filterItemVal) {
        adapter = adapterVal;
        checkBox = checkBoxVal;
        filterItem = filterItemVal;
    }

    @Override
    public void onClick(View v) {
        // A tap on the row does not toggle the checkbox, so the flip is done here. The id is then
        // removed or added to match.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            // Removal is guarded by `contains`. Adding is not, so whether a repeated id is stored
            // twice depends on the collection type behind `selectedFilterIds`.
            if (Find_Doc_Screen.selectedFilterIds.contains(filterItem.getSpecialityId())) {
                Find_Doc_Screen.selectedFilterIds.remove(filterItem.getSpecialityId());
            }
        } else {
            checkBox.setChecked(true);
            Find_Doc_Screen.selectedFilterIds.add(filterItem.getSpecialityId());
        }
    }
}
