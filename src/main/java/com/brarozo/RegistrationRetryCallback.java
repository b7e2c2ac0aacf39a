/*
 * License callback for registration: a valid license calls submitRegistration on the screen again,
 * and error does nothing.
 */
package com.brarozo;

class RegistrationRetryCallback implements Common.LicenseManager.LicenseCallback {

    final RegistrationResponseCallback parent;

    RegistrationRetryCallback(RegistrationResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.submitRegistration();
    }

    @Override
    public void error() {

    }
}
