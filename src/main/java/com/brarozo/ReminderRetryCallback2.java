package com.brarozo;

/**
 * After the license check passes, asks the reminder screen to load its medications again; a
 * license error does nothing.
 */
class ReminderRetryCallback2 implements Common.LicenseManager.LicenseCallback {
    final ReminderListResponse parent;

    ReminderRetryCallback2(ReminderListResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.reminderScreen.loadMedications();
    }

    @Override
    public void error() {

    }
}
