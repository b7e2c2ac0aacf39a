/*
 * Click handler that hides the keyboard, prepares the screen's date picker for the given label and
 * opens a date dialog that starts at currentDate.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DobClickListener implements View.OnClickListener {
    final Doctor_Appointment_Screen screen;
    final MyTextView_Regular label;

    DobClickListener(Doctor_Appointment_Screen screen, MyTextView_Regular label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(screen, label);
        screen.setDatePicker(label);

        // The dialog reports the chosen date to screen.dateSetListener, which is read after
        // setDatePicker has run.
        DatePickerDialog datePickerDialog = new DatePickerDialog(screen, screen.dateSetListener, screen.currentDate.get(Calendar.YEAR), screen.currentDate.get(Calendar.MONTH),
                screen.currentDate.get(Calendar.DAY_OF_MONTH));
        // The maximum is capped at the current time, so no future date can be chosen; for example,
        // tomorrow is blocked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
