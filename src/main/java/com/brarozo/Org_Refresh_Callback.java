/*
 * License callback that reloads organizations through its parent's screen once the license is
 * valid; error() does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class Org_Refresh_Callback implements LicenseManager.LicenseCallback {
    final SplashOrgCallback parent;

    Org_Refresh_Callback(SplashOrgCallback parent_) {
        parent = parent_;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchOrgs();
    }

    @Override
    public void error() {
    }
}
