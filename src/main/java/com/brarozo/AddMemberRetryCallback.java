/*
 * License callback that, once the license is valid, resubmits the family registration through the
 * screen held by its AddMemberLoginResponse; a license error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class AddMemberRetryCallback implements LicenseManager.LicenseCallback {
    final AddMemberLoginResponse parent;

    AddMemberRetryCallback(AddMemberLoginResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.submitFamilyRegistration();
    }

    @Override
    public void error() {

    }
}
