/*
 * Reacts to a date picked in the one-line calendar. With a network connection, the date is
 * formatted with the screen's dateFormat and that day's appointments are loaded. Without one, the
 * no-internet snackbar is shown.
 */
package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.Date;

import Common.AppUtils;
import Common.onelinecalendar.DateSelectionListener;

class DoctorDateSelectListener implements DateSelectionListener {
    final Doctor_Appointment_Screen screen;

    DoctorDateSelectListener(Doctor_Appointment_Screen doctor_Appointment_Screen) {
        this.screen = doctor_Appointment_Screen;
    }

    @Override
    public boolean onDateSelected(Date dateSelected) {
        if (AppUtils.isNetworkAvailable(this.screen)) {
            this.screen.loadAppointments(this.screen.dateFormat.format(dateSelected));
        } else {
            SnackbarManager.show(Snackbar.with(this.screen).text(R.string.Internet_error));
        }
        // Returns true whether or not the load ran.
        return true;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
