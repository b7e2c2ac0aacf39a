/*
 * Applies a picked time to the reminder's start calendar and accepts it only if
 * Common.AppUtils.isUpcoming accepts the combined date and time. Accepted times are stored and
 * shown as HH:mm.
 */
package com.brarozo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.util.Calendar;

class ReminderTimePickerListener implements TimePickerDialog.OnTimeSetListener {

    final Add_Reminder_Screen screen;

    ReminderTimePickerListener(Add_Reminder_Screen context) {
        this.screen = context;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int min) {
        screen.hour = hourOfDay;
        screen.minute = min;

        // Pad single-digit values with a leading zero
        String minute = "00";
        if (min == 0) {
            minute = "00";
        } else if ((int) (Math.log10(min) + 1) == 1) {
            minute = "0" + min;
        } else {
            minute = "" + min;
        }

        String hour = "";
        // The 24-hour clock throughout: 0 becomes "00", 9 becomes "09" and 14 stays "14".
        if (hourOfDay == 0) {
            hour = "00";
        } else if ((int) (Math.log10(hourOfDay) + 1) == 1) {
            hour = "0" + hourOfDay;
        } else {
            hour = "" + hourOfDay;
        }

        // The calendar and screen.hour/minute are updated even when the time is rejected; only
        // reminderTime and its text wait for a future time.
        screen.startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        screen.startCalendar.set(Calendar.MINUTE, min);
        if (Common.AppUtils.isUpcoming(screen.startCalendar.getTimeInMillis())) {
            screen.reminderTime = hour + ":" + minute;
            screen.reminderTimeText.setText(hour + ":" + minute);
        } else {
            Common.AppUtils.showMessage("Please select future time.", screen);
        }
    }
}
