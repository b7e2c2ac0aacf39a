/*
 * License callback that, once the license is reported valid, disables the medication held by the
 * wrapped MedicationDisableCallback on that callback's screen; error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class MedicationsCallback implements LicenseManager.LicenseCallback {
    final MedicationDisableCallback disableCallback;

    MedicationsCallback(MedicationDisableCallback disableCallback) {
        this.disableCallback = disableCallback;
    }

    @Override
    public void onLicenseValid() {
        MedicationDisableCallback medicationDisableCallback = disableCallback;
        medicationDisableCallback.screen.disableMedication(medicationDisableCallback.medicationId);
    }

    @Override
    public void error() {

    }
}
