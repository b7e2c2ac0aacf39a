package com.brarozo;

/**
 * Once the license check passes, resubmits the new password from the same screen; a license error
 * does nothing.
 */
class PasswordRetryCallback implements Common.LicenseManager.LicenseCallback {
    final PasswordResetResponse parent;

    PasswordRetryCallback(PasswordResetResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.submitPassword();
    }

    @Override
    public void error() {

    }
}
