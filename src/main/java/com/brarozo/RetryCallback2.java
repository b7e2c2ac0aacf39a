package com.brarozo;

import Common.LicenseManager;

/**
 * On a valid license, re-runs initViews on the owning callback's screen.
 */
class RetryCallback2 implements LicenseManager.LicenseCallback {
    final SetUpResponseCallback owner;

    RetryCallback2(SetUpResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLicenseValid() {
        this.owner.screen.initViews();
    }

    @Override
    public void error() {
    }
}
