package com.brarozo;

import Common.LicenseManager;

class ReminderUpdateRetryListener implements LicenseManager.LicenseCallback {
    final ReminderUpdateCallback callback;

    ReminderUpdateRetryListener(ReminderUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry resubmits through updateReminder; error() does nothing.
     */
    @Override
    public void onLicenseValid() {
        this.callback.screen.updateReminder();
    }

    @Override
    public void error() {
    }
}
