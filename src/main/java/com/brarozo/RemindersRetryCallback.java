package com.brarozo;

import Common.ConnectionHelper;

class RemindersRetryCallback implements ConnectionHelper.RetryCallback {

    final RemindersCallback owner;

    RemindersRetryCallback(RemindersCallback remindersCallback) {
        owner = remindersCallback;
    }

    @Override
    public void onConfirm() {

        // Confirming the retry reloads the medications. error() does nothing.
        owner.screen.loadMedications();
    }

    @Override
    public void error() {
    }

}
