package com.brarozo;

/**
 * Both outcomes close loadingDialog first, because loadDoctors creates a new dialog when it
 * retries.
 */
class SyncDialogCallback implements Common.LicenseManager.LicenseCallback {

    final FindDoctorCallback parent;

    SyncDialogCallback(FindDoctorCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.loadingDialog.dismiss();
        parent.screen.loadDoctors();
    }

    @Override
    public void error() {
        parent.screen.loadingDialog.dismiss();
    }
}
