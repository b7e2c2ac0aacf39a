package com.brarozo;

import Common.LicenseManager;

/**
 * Sends the verification request of Confirm_Details_Screen again once the session is renewed; a
 * failed renewal leaves the screen as it is.
 */
class RetryCallback implements LicenseManager.LicenseCallback {
    final ConfirmDetailsCallback parent;

    RetryCallback(ConfirmDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.submitVerification();
    }

    @Override
    public void error() {
    }
}
