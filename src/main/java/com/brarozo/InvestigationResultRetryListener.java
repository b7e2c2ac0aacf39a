/*
 * License-check outcome for InvestigationDetailCallback. A valid license fetches the details again
 * through fetchTypeRDetails, and an error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class InvestigationResultRetryListener implements LicenseManager.LicenseCallback {
    final InvestigationDetailCallback callback;

    InvestigationResultRetryListener(InvestigationDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.screen.fetchTypeRDetails();
    }

    @Override
    public void error() {
    }
}
