package com.brarozo;

import Common.LicenseManager;

class GalleryRetryCallback implements LicenseManager.LicenseCallback {

    final SelectOrgCallback owner;

    GalleryRetryCallback(SelectOrgCallback selectOrgCallback) {
        owner = selectOrgCallback;
    }

    @Override
    public void onLicenseValid() {

        // Confirming the retry calls setListeners on the owner's screen again. error() does
        // nothing.
        owner.screen.setListeners();

    }

    @Override
    public void error() {
    }
}
