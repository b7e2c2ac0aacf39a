package com.brarozo;

import Common.LicenseManager;

class GalleryRetryCallback implements LicenseManager.LicenseCallback {

    final SelectOrgCallback owner;

    GalleryRetryCallback(SelectOrgCallback selectOrgCallback) {
        owner = selectOrgCallback;
    }

    @Override
    public void onLicenseValid() {

        // Once the session is renewed the banners are asked for again. error() does nothing.
        owner.screen.loadOrgBanner();

    }

    @Override
    public void error() {
    }
}
