/*
 * License callback that, once the license is valid, repeats clearAllNotifications on the
 * notification screen using the id stored in NotificationClearResponse.
 */
package com.brarozo;

import Common.LicenseManager;

class NotificationClearedCallback implements LicenseManager.LicenseCallback {
    final NotificationClearResponse parent;

    NotificationClearedCallback(NotificationClearResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.clearAllNotifications(parent.clearId);
    }

    @Override
    public void error() {

    }
}
