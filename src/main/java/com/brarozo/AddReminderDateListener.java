/*
 * Applies a date chosen in a picker to the reminder screen's start calendar, then shows it in
 * display format and stores it both as a parse-format string and as a Date.
 */
package com.brarozo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

class AddReminderDateListener implements DatePickerDialog.OnDateSetListener {

    final Add_Reminder_Screen screen;

    AddReminderDateListener(Add_Reminder_Screen context) {
        this.screen = context;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        screen.startCalendar.set(Calendar.YEAR, year);
        // DatePicker months count from zero, as Calendar.MONTH does, so the value is passed in
        // unchanged.
        screen.startCalendar.set(Calendar.MONTH, monthOfYear);
        screen.startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Only the three date fields are replaced, so any time of day already on startCalendar is
        // kept.
        screen.startDateText.setText(screen.displayFormat.format(screen.startCalendar.getTime()));
        screen.reminderDate = screen.parseFormat.format(screen.startCalendar.getTime());
        screen.startDate = screen.startCalendar.getTime();
    }
}
