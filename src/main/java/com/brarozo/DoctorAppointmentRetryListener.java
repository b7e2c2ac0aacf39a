package com.brarozo;

import Common.LicenseManager;

class DoctorAppointmentRetryListener implements LicenseManager.LicenseCallback {
    final DoctorAppointmentCallback2 callback;

    DoctorAppointmentRetryListener(DoctorAppointmentCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Both paths close loadingDialog. Retry repeats the reschedule with the stored id and
     * slotTime.
     */
    @Override
    public void onLicenseValid() {
        this.callback.screen.loadingDialog.dismiss();
        this.callback.screen.reschedule(this.callback.firstArg, this.callback.secondArg);
    }

    @Override
    public void error() {
        this.callback.screen.loadingDialog.dismiss();
    }
}
