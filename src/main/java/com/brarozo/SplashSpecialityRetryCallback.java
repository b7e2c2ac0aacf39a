/*
 * License callback that repeats the speciality request on Splash_Screen through fetchSpecialities
 * once the license is valid; license errors are ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class SplashSpecialityRetryCallback implements LicenseManager.LicenseCallback {
    final SplashSpecialityResponse parent;

    SplashSpecialityRetryCallback(SplashSpecialityResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchSpecialities();
    }

    @Override
    public void error() {

    }
}
