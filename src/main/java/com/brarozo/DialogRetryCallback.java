/*
 * License callback for a profile save: a valid license closes the progress dialog and calls
 * saveProfile again, while error only closes the dialog.
 */
package com.brarozo;

class DialogRetryCallback implements Common.LicenseManager.LicenseCallback {

    final EditProfileResponse parent;

    DialogRetryCallback(EditProfileResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.dismissProgress();
        parent.screen.saveProfile();
    }

    @Override
    public void error() {
        parent.screen.dismissProgress();
    }
}
