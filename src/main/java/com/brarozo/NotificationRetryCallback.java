/*
 * License-check callback that fetches the notifications again once the license is valid. An error
 * does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class NotificationRetryCallback implements LicenseManager.LicenseCallback {
    final NotificationCenterCallback parent;

    NotificationRetryCallback(NotificationCenterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchNotifications();
    }

    @Override
    public void error() {
    }
}
