/*
 * License callback that, once the license is valid, reruns fetchContactNumbers on Splash_Screen to
 * repeat the emergency contacts step; errors are ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class SplashEmergencyRetryCallback implements LicenseManager.LicenseCallback {
    final SplashEmergencyResponse parent;

    SplashEmergencyRetryCallback(SplashEmergencyResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchContactNumbers();
    }

    @Override
    public void error() {

    }
}
