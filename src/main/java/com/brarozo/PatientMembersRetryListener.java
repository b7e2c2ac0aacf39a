/*
 * License-check outcome for PatientMembersListCallback. A valid license reloads the list through
 * loadMembers, and an error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class PatientMembersRetryListener implements LicenseManager.LicenseCallback {
    final PatientMembersListCallback callback;

    PatientMembersRetryListener(PatientMembersListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.members.loadMembers();
    }

    @Override
    public void error() {
    }
}
