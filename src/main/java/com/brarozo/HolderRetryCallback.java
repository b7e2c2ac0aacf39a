/*
 * License callback for loading medications: a valid license reruns loadMedications on the owner's
 * screen, and error does nothing.
 */
package com.brarozo;

class HolderRetryCallback implements Common.LicenseManager.LicenseCallback {

    final MedicationsLoadResponse owner;

    HolderRetryCallback(MedicationsLoadResponse medicationsLoadResponse) {
        this.owner = medicationsLoadResponse;
    }

    @Override
    public void onLicenseValid() {
        owner.screen.loadMedications();
    }

    @Override
    public void error() {

    }
}
