/*
 * License callback for AppointmentsCallback2: a valid license reloads through the owner's
 * screen.loadAppointments(); error() does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class NextDayCallback implements LicenseManager.LicenseCallback {
    final AppointmentsCallback2 owner;

    NextDayCallback(AppointmentsCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLicenseValid() {
        this.owner.screen.loadAppointments();
    }

    @Override
    public void error() {
    }
}
