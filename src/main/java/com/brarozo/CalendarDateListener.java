/*
 * Reacts to a date picked on the one-line calendar by clearing the reminder list, scrolling back
 * to the top and reloading reminders for that day.
 */
package com.brarozo;

import java.text.SimpleDateFormat;
import java.util.Date;

class CalendarDateListener implements Common.onelinecalendar.DateSelectionListener {

    final Reminder_New reminderScreen;

    CalendarDateListener(Reminder_New reminderScreen) {
        this.reminderScreen = reminderScreen;
    }

    @Override
    public boolean onDateSelected(Date date) {
        reminderScreen.contentLayout.removeAllViews();
        reminderScreen.scrollView.smoothScrollTo(0,0);
        // The date goes on as year-month-day text with dashes, so loadReminders receives the day
        // in that one text form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        reminderScreen.loadReminders(dateFormat.format(date));

        return true;
    }

    @Override
    public boolean onCalendarChanged() {
        return true;
    }
}
