package com.brarozo;

/**
 * After a successful license check, retries enabling the medication whose id the parent callback
 * holds, on the parent's screen; a license error does nothing.
 */
class MedicationActionRetryCallback implements Common.LicenseManager.LicenseCallback {
    final EnableMedicationCallback parent;

    MedicationActionRetryCallback(EnableMedicationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.enableMedication(parent.medicationId);
    }

    @Override
    public void error() {

    }
}
