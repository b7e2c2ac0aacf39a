/*
 * License callback holding an InvestigationResultCallback. Once the license is valid, it calls
 * fetchDetails on that callback's screen again; errors are ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class MemberSpecialityRetryCallback implements LicenseManager.LicenseCallback {
    final InvestigationResultCallback parent;

    MemberSpecialityRetryCallback(InvestigationResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchDetails();
    }

    @Override
    public void error() {

    }
}
