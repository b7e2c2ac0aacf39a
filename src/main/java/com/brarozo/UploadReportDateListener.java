/*
 * Applies a picked report date to the upload screen's calendar, shows it in display format and
 * stores an API-format copy in documentName.
 */
package com.brarozo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

class UploadReportDateListener implements DatePickerDialog.OnDateSetListener {

    final Upload_User_Report screen;

    UploadReportDateListener(Upload_User_Report activity) {
        this.screen = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        screen.calendar.set(Calendar.YEAR, year);
        screen.calendar.set(Calendar.MONTH, monthOfYear);
        screen.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        screen.reportDateText.setText(screen.displayDateFormat.format(screen.calendar.getTime()));
        // The document name is the date string itself, so picking a new date replaces any earlier
        // name.
        screen.documentName = screen.apiDateFormat.format(screen.calendar.getTime());

    }
}
