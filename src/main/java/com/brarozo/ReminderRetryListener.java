package com.brarozo;

class ReminderRetryListener implements Common.LicenseManager.LicenseCallback {

    final ReminderDataCallback parent;

    ReminderRetryListener(ReminderDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        // Re-runs the medicine fetch with the same screen and typed name.
        parent.screen.createUserMedication(parent.text);
    }

    @Override
    public void error() {

    }
}
