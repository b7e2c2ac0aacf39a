/*
 * Replays a cancellation once LicenseManager reports a valid license, passing the id, date, time
 * and position stored in the CancelAppointmentCallback that created it; error() ignores a failed
 * check.
 */
package com.brarozo;

import Common.LicenseManager;

class CancelAppointmentRetry implements LicenseManager.LicenseCallback {

    final CancelAppointmentCallback owner;

    CancelAppointmentRetry(CancelAppointmentCallback cancelAppointmentCallback) {
        owner = cancelAppointmentCallback;
    }

    @Override
    public void onLicenseValid() {
        owner.screen.cancelAppointment(owner.appointmentId,
                owner.appointmentDate, owner.appointmentTime, owner.position);
    }

    @Override
    public void error() {
    }

}
