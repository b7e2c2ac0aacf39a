/*
 * Date picker callback that stores the chosen day in the screen's selectedDate. It then derives
 * both the display label and the apiDate string from that date.
 */
package com.brarozo;

import Common.MyTextView_Regular;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final Doctor_Appointment_Screen screen;
    final MyTextView_Regular label;

    DateSetListener(Doctor_Appointment_Screen screen, MyTextView_Regular label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        screen.selectedDate.set(Calendar.YEAR, year);
        // DatePicker and Calendar both count months from 0, so picking 5 March passes month 2
        // straight through.
        screen.selectedDate.set(Calendar.MONTH, month);
        screen.selectedDate.set(Calendar.DAY_OF_MONTH, day);
        label.setText(screen.displayDateFormat.format(screen.selectedDate.getTime()));
        screen.apiDate = screen.apiDateFormat.format(screen.selectedDate.getTime());
    }
}
