package com.brarozo;

import Common.LicenseManager;

/**
 * An error is ignored. The list reloads once the license is valid.
 */
class ConfirmOnSuccessCallback implements LicenseManager.LicenseCallback {
    final AppointmentsCallback screen;

    ConfirmOnSuccessCallback(AppointmentsCallback appointmentsCallback) {
        this.screen = appointmentsCallback;
    }

    @Override
    public void error() {
    }

    @Override
    public void onLicenseValid() {
        this.screen.screen.loadAppointments();
    }
}
