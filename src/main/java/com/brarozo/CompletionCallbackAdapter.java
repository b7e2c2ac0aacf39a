package com.brarozo;

import Common.LicenseManager;

/**
 * Loads the prescriptions again once the licence check has renewed the session.
 */
class CompletionCallbackAdapter implements LicenseManager.LicenseCallback {
    final PrescriptionsCallback callback;

    CompletionCallbackAdapter(PrescriptionsCallback prescriptionsCallback) {
        callback = prescriptionsCallback;
    }

    @Override
    public void error() {
    }

    @Override
    public void onLicenseValid() {
        callback.screen.loadPrescriptions();
    }
}
