/*
 * License-check callback that validates the home screen session again once the license is valid.
 * An error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class HomeSessionRefreshCallback implements LicenseManager.LicenseCallback {
    final HomeSessionCallback parent;

    HomeSessionRefreshCallback(HomeSessionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.validateSession();
    }

    @Override
    public void error() {
    }
}
