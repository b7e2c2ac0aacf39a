package com.brarozo;

import Common.LicenseManager;

/**
 * On a valid license, sends the owning callback's screen's request again.
 */
class RetryCallback2 implements LicenseManager.LicenseCallback {
    final SetUpResponseCallback owner;

    RetryCallback2(SetUpResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLicenseValid() {
        this.owner.screen.submitPatientDetails();
    }

    @Override
    public void error() {
    }
}
