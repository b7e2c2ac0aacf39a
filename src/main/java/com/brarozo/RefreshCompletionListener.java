package com.brarozo;

import Common.LicenseManager;

/**
 * Asks for the specialities again once the session is renewed; a failed renewal does nothing.
 */
class RefreshCompletionListener implements LicenseManager.LicenseCallback {
    final SpecialitiesCallback parent;

    RefreshCompletionListener(SpecialitiesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.loadSpecialities();
    }

    @Override
    public void error() {
    }
}
