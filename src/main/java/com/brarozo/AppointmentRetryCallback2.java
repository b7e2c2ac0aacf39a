/*
 * License callback for AppointmentUpdateResponse that closes the loading dialog in both outcomes.
 * When the license is valid, it repeats updateAppointment with the same stored token.
 */
package com.brarozo;

import Common.LicenseManager;

class AppointmentRetryCallback2 implements LicenseManager.LicenseCallback {
    final AppointmentUpdateResponse parent;

    AppointmentRetryCallback2(AppointmentUpdateResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.loadingDialog.dismiss();
        parent.screen.updateAppointment(parent.token);
    }

    @Override
    public void error() {
        parent.screen.loadingDialog.dismiss();
    }
}
