/*
 * License-check callback that reloads the doctor schedule through the parent callback's screen
 * once the license is valid. An error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class DocDetailRetryCallback implements LicenseManager.LicenseCallback {
    final DocDetailCallback parent;

    DocDetailRetryCallback(DocDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.loadDoctorSchedule();
    }

    @Override
    public void error() {
    }
}
