package com.brarozo;

import Common.LicenseManager;

class ReminderRetryCallback implements LicenseManager.LicenseCallback {
    final DoctorAppointmentCallback parent;

    ReminderRetryCallback(DoctorAppointmentCallback parent) {
        this.parent = parent;
    }

    /**
     * Closes the dialog left open during the refresh, then rebooks with the six values kept by
     * DoctorAppointmentCallback.
     */
    @Override
    public void onLicenseValid() {
        parent.screen.progressDialog7.dismiss();
        parent.screen.bookAsGuest(parent.patientId, parent.doctorId, parent.appointmentDate, parent.appointmentTime, parent.reason, parent.notes);
    }

    @Override
    public void error() {
        parent.screen.progressDialog7.dismiss();
    }
}
