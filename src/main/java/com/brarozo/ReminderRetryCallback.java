/*
 * License callback for DoctorAppointmentCallback that closes the loading dialog in both outcomes.
 * When the license is valid, it repeats bookAsGuest with the patient, doctor, date, slot,
 * communication and remarks stored on that callback.
 */
package com.brarozo;

import Common.LicenseManager;

class ReminderRetryCallback implements LicenseManager.LicenseCallback {
    final DoctorAppointmentCallback parent;

    ReminderRetryCallback(DoctorAppointmentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.event.loadingDialog.dismiss();
        parent.event.bookAsGuest(parent.patient, parent.doctor, parent.startDate, parent.slotTime, parent.communication, parent.remarks);
    }

    @Override
    public void error() {
        parent.event.loadingDialog.dismiss();
    }
}
