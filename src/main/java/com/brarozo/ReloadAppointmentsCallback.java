/*
 * License callback for WeekScheduleCallback: once the license is valid it repeats
 * fetchDoctorAppointments on the owner's screen with the owner's date; error() does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class ReloadAppointmentsCallback implements LicenseManager.LicenseCallback {
    final WeekScheduleCallback owner;

    ReloadAppointmentsCallback(WeekScheduleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLicenseValid() {
        WeekScheduleCallback weekScheduleCallback = this.owner;
        weekScheduleCallback.screen.fetchDoctorAppointments(weekScheduleCallback.date);
    }

    @Override
    public void error() {
    }
}
