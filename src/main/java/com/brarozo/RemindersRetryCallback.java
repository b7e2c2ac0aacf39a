/*
 * Reloads the medications through the screen held by RemindersCallback once the license check
 * succeeds; a failed check does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class RemindersRetryCallback implements LicenseManager.LicenseCallback {

    final RemindersCallback owner;

    RemindersRetryCallback(RemindersCallback remindersCallback) {
        owner = remindersCallback;
    }

    @Override
    public void onLicenseValid() {

        owner.screen.loadMedications();
    }

    @Override
    public void error() {
    }

}
