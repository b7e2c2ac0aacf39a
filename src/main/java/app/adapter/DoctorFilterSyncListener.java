/*
 * Keeps `Find_Doc_Screen.selectedFilterIds` in line with a checkbox the user tapped directly.
 */
package app.adapter;

import android.view.View;

import app.speciality.Speciality;

import com.brarozo.Find_Doc_Screen;
import com.rey.material.widget.CheckBox;

class DoctorFilterSyncListener implements View.OnClickListener {
    final DoctorFilterAdapter adapter;
    final CheckBox checkBox;
    final Speciality filterItem;

    DoctorFilterSyncListener(DoctorFilterAdapter adapterVal, CheckBox checkBoxVal, Speciality filterItemVal) {
        adapter = adapterVal;
        checkBox = checkBoxVal;
        filterItem = filterItemVal;
    }

    @Override
    public void onClick(View v) {
        // `isChecked` is read as the state the tap produced, so a ticked box adds the id and an
        // unticked one removes it. Unlike the row listener, it never sets the box itself.
        if (checkBox.isChecked()) {
            Find_Doc_Screen.selectedFilterIds.add(filterItem.getSpecialityId());
        } else {
            if (Find_Doc_Screen.selectedFilterIds.contains(filterItem.getSpecialityId())) {
                Find_Doc_Screen.selectedFilterIds.remove(filterItem.getSpecialityId());
            }
        }
    }
}
