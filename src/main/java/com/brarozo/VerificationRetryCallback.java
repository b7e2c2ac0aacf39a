/*
 * License callback that resubmits the verification code through the screen's submitCode when the
 * license is valid; error does nothing.
 */
package com.brarozo;

class VerificationRetryCallback implements Common.LicenseManager.LicenseCallback {

    final VerificationResponseCallback parent;

    VerificationRetryCallback(VerificationResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.submitCode();
    }

    @Override
    public void error() {

    }
}
