/*
 * Copies the date picked in a DatePickerDialog into Confirm_Details_Screen's shared calendar, then
 * writes it to dobText in the display format and to todayApiDate in the API format.
 */
package com.brarozo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ConfirmDateListener implements DatePickerDialog.OnDateSetListener {

    final Confirm_Details_Screen screen;

    ConfirmDateListener(Confirm_Details_Screen confirm_Details_Screen) {
        screen = confirm_Details_Screen;

    }

    @Override
    public void onDateSet(final DatePicker view, final int year,
                          final int monthOfYear, final int dayOfMonth) {
        screen.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so March arrives as 2 and is stored
        // unchanged.
        screen.calendar.set(Calendar.MONTH, monthOfYear);
        screen.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        screen.dobText.setText(screen.displayDateFormat
                .format(screen.calendar.getTime()));

        screen.todayApiDate = screen.apiDateFormat
                .format(screen.calendar.getTime());

    }
}
