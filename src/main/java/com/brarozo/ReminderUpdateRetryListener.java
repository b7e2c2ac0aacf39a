/*
 * License-check outcome for ReminderUpdateCallback, created when an update reply's session
 * identifier is not "true". It holds that callback only to reach its Add_Reminder_Screen.
 */
package com.brarozo;

import Common.LicenseManager;

class ReminderUpdateRetryListener implements LicenseManager.LicenseCallback {
    final ReminderUpdateCallback callback;

    ReminderUpdateRetryListener(ReminderUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry resubmits through submitUpdatedMedication; error() unlocks the form.
     */
    @Override
    public void onLicenseValid() {
        this.callback.screen.submitUpdatedMedication();
    }

    @Override
    public void error() {
        this.callback.screen.onSubmitFailure();
    }
}
