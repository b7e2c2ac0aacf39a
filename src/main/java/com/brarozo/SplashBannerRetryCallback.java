/*
 * License callback that requests the organisation banners on Splash_Screen again once the license
 * is valid; license errors are ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class SplashBannerRetryCallback implements LicenseManager.LicenseCallback {
    final SplashBannerResponse parent;

    SplashBannerRetryCallback(SplashBannerResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchOrgBanner();
    }

    @Override
    public void error() {

    }
}
