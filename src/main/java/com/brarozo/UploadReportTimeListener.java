/*
 * Takes the time picked in a TimePickerDialog and keeps the hour and minute on Upload_User_Report.
 * It shows the time as two-digit "HH:MM" in reportTimeText and stores the same text in uploadId.
 */
package com.brarozo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class UploadReportTimeListener implements TimePickerDialog.OnTimeSetListener {
    final Upload_User_Report report;

    UploadReportTimeListener(Upload_User_Report upload_User_Report) {
        this.report = upload_User_Report;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        String min;
        String hr;
        this.report.currentHour = hour;
        this.report.currentMinute = minute;
        if (minute == 0) {
            min = "00";
        } else {
            // Truncated log10 plus one counts the digits. For minute 7 this gives 0+1=1, so it
            // becomes "07"; for 42 it gives 1+1=2, so it stays "42". Zero is handled above because
            // log10(0) is negative infinity.
            if (((int) Math.log10((double) minute)) + 1 == 1) {
                min = "0" + minute;
            } else {
                min = minute + "";
            }
        }
        // Hour 0 is shown as "00", so 0:05 reads "00:05".
        if (hour == 0) {
            hr = "00";
        } else if (((int) Math.log10((double) hour)) + 1 == 1) {
            hr = "0" + hour;
        } else {
            hr = hour + "";
        }
        this.report.uploadId = hr + ":" + min;
        this.report.reportTimeText.setText(hr + ":" + min);
    }
}
