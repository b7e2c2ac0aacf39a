package com.brarozo;

// Fetches the medications again once the license check succeeds
class HomeRetryCallback implements Common.LicenseManager.LicenseCallback {
    /**
     * Goes through parent.screen, so the retry refetches into the same Home_Screen.
     */
    final HomeResponseCallback parent;

    HomeRetryCallback(HomeResponseCallback homeResponseCallback) {
        this.parent = homeResponseCallback;
    }

    @Override
    public void onLicenseValid() {
        this.parent.screen.fetchUserMedications();
    }

    @Override
    public void error() {
    }
}
