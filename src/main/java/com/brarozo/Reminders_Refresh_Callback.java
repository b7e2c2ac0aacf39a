/*
 * License callback that refetches medications on the parent's homeScreen once the license checks
 * valid; a license error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class Reminders_Refresh_Callback implements LicenseManager.LicenseCallback {
    final HomeMedicationCallback parent;

    Reminders_Refresh_Callback(HomeMedicationCallback parent_) {
        parent = parent_;
    }

    @Override
    public void onLicenseValid() {
        parent.homeScreen.fetchMedications();
    }

    @Override
    public void error() {

    }
}
