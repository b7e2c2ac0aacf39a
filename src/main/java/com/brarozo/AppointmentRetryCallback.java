/*
 * After a license check succeeds, confirms the appointment again by calling confirmAppointment on
 * the screen with the id kept in the original AppointmentConfirmCallback; error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class AppointmentRetryCallback implements LicenseManager.LicenseCallback {
    final AppointmentConfirmCallback appointmentCallback;

    AppointmentRetryCallback(AppointmentConfirmCallback appointmentCallback) {
        this.appointmentCallback = appointmentCallback;
    }

    @Override
    public void onLicenseValid() {
        AppointmentConfirmCallback cb = appointmentCallback;
        cb.screen.confirmAppointment(cb.appointmentId);
    }

    @Override
    public void error() {
    }
}
