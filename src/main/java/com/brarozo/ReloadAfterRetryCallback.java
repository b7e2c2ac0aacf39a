/*
 * After a license check succeeds, reloads the contact numbers on the screen held by the given
 * SelectOrgCallback2; error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class ReloadAfterRetryCallback implements LicenseManager.LicenseCallback {
    final SelectOrgCallback2 owner;

    ReloadAfterRetryCallback(SelectOrgCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLicenseValid() {
        owner.screen.loadContactNos();
    }

    @Override
    public void error() {
    }
}
