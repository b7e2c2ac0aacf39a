/*
 * Handles the result of a license check: once the license is valid, it disables the host's
 * reminder; errors are ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class ReminderCallback implements LicenseManager.LicenseCallback
{
    final ReminderDisableCallback host;

    ReminderCallback(ReminderDisableCallback host) {
        this.host = host;
    }

    @Override
    public void error() {}

    @Override
    public void onLicenseValid() {
        host.screen.disableMedication(host.reminderId);
    }
}
