package com.brarozo;

import Common.LicenseManager;

class DoctorAppointmentRetryListener implements LicenseManager.LicenseCallback {
    final DoctorAppointmentCallback2 callback;

    DoctorAppointmentRetryListener(DoctorAppointmentCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Both paths close progressDialog7. Retry repeats the reschedule with the stored id and
     * slotTime.
     */
    @Override
    public void onLicenseValid() {
        this.callback.event.progressDialog7.dismiss();
        this.callback.event.reschedule(this.callback.id, this.callback.slotTime);
    }

    @Override
    public void error() {
        this.callback.event.progressDialog7.dismiss();
    }
}
