/*
 * Click listener that binds one selectable value and its detail text to a dialog. On tap it closes
 * the dialog, stores the value as the screen's appointmentDate and passes the detail to
 * updateAppointment.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class NewDocWeekViewSelectClickListener implements View.OnClickListener {
    final New_Doc_WeekView_Screen newDocScreen;
    final Dialog dialog;
    final String selectedValue;
    final String detail;

    NewDocWeekViewSelectClickListener(New_Doc_WeekView_Screen newDocScreen, Dialog dialog, String selectedValue, String detail) {
        this.newDocScreen = newDocScreen;
        this.dialog = dialog;
        this.selectedValue = selectedValue;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The field is assigned first, so it already holds the chosen value when updateAppointment
        // runs.
        newDocScreen.appointmentDate = selectedValue;
        newDocScreen.updateAppointment(detail);
    }
}
