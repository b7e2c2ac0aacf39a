/*
 * License-check outcome for ReminderAddCallback. A valid license submits again through
 * submitNewMedication, and an error reports the failure through onSubmitFailure.
 */
package com.brarozo;

import Common.LicenseManager;

class ReminderAddRetryListener implements LicenseManager.LicenseCallback {
    final ReminderAddCallback callback;

    ReminderAddRetryListener(ReminderAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.screen.submitNewMedication();
    }

    @Override
    public void error() {
        this.callback.screen.onSubmitFailure();
    }
}
