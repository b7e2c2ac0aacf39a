/*
 * Applies a date chosen in a picker to the reminder screen's end calendar, shows it in display
 * format and keeps a parse-format copy in medicationEndDate.
 */
package com.brarozo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

class AddReminderEndDateListener implements DatePickerDialog.OnDateSetListener {

    final Add_Reminder_Screen screen;

    AddReminderEndDateListener(Add_Reminder_Screen context) {
        this.screen = context;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        screen.endCalendar.set(Calendar.YEAR, year);
        screen.endCalendar.set(Calendar.MONTH, monthOfYear);
        screen.endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        screen.endDateText.setText(screen.displayFormat.format(screen.endCalendar.getTime()));
        // Unlike the start date, no Date object is stored for the end date; only the formatted
        // string is kept.
        screen.medicationEndDate = screen.parseFormat.format(screen.endCalendar.getTime());
    }
}
