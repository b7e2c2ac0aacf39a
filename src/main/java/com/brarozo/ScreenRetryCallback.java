/*
 * License callback: a valid license calls checkRegistration on the screen held by the parent
 * VerificationCodeResponse, and error does nothing.
 */
package com.brarozo;

class ScreenRetryCallback implements Common.LicenseManager.LicenseCallback {

    final VerificationCodeResponse parent;

    ScreenRetryCallback(VerificationCodeResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.checkRegistration();
    }

    @Override
    public void error() {

    }
}
