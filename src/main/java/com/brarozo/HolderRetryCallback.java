package com.brarozo;

class HolderRetryCallback implements Common.ConnectionHelper.RetryCallback {

    final MedicationsLoadResponse owner;

    HolderRetryCallback(MedicationsLoadResponse medicationsLoadResponse) {
        this.owner = medicationsLoadResponse;
    }

    @Override
    public void onRetry() {
        // Retry reloads the medication list. Error does nothing.
        owner.screen.loadMedications();
    }

    @Override
    public void error() {

    }
}
