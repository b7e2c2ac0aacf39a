package com.brarozo;

import Common.LicenseManager;

class DoctorScheduleRetryListener implements LicenseManager.LicenseCallback {
    final DoctorScheduleCallback callback;

    DoctorScheduleRetryListener(DoctorScheduleCallback callback) {
        this.callback = callback;
    }

    /**
     * Both paths close loadingDialog. Retry reloads the same date the failed request asked for.
     */
    @Override
    public void onLicenseValid() {
        this.callback.event.loadingDialog.dismiss();
        this.callback.event.loadAppointments(this.callback.forDate);
    }

    @Override
    public void error() {
        this.callback.event.loadingDialog.dismiss();
    }
}
