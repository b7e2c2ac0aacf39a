/*
 * License-check outcome for InvestigationsListCallback. A valid license repeats the list request
 * through fetchInvestigations, and an error is ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class InvestigationsRetryListener implements LicenseManager.LicenseCallback {
    final InvestigationsListCallback callback;

    InvestigationsRetryListener(InvestigationsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.screen.fetchInvestigations();
    }

    @Override
    public void error() {
    }
}
