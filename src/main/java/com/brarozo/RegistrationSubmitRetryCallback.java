/*
 * License callback that repeats the user check, passing the id and password saved in the parent
 * callback to checkUserExists; error does nothing.
 */
package com.brarozo;

class RegistrationSubmitRetryCallback implements Common.LicenseManager.LicenseCallback {

    final RegistrationLoginCallback parent;

    RegistrationSubmitRetryCallback(RegistrationLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.checkUserExists(parent.firstArg, parent.secondArg);
    }

    @Override
    public void error() {

    }
}
