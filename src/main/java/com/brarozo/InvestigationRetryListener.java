/*
 * License-check outcome for ProfileSyncCallback. A valid license reloads the profile through the
 * screen's loadProfile, and an error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class InvestigationRetryListener implements LicenseManager.LicenseCallback {
    final ProfileSyncCallback callback;

    InvestigationRetryListener(ProfileSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.screen.loadProfile();
    }

    @Override
    public void error() {
    }
}
