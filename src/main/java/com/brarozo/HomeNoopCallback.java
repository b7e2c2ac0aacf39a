/*
 * License-check callback whose valid and error results both do nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class HomeNoopCallback implements LicenseManager.LicenseCallback {
    final Home_Screen screen;

    HomeNoopCallback(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onLicenseValid() {

    }

    @Override
    public void error() {

    }
}
