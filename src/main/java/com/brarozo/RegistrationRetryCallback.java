package com.brarozo;

class RegistrationRetryCallback implements Common.ConnectionHelper.RetryCallback {

    final RegistrationResponseCallback parent;

    RegistrationRetryCallback(RegistrationResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        // Retry sends the whole registration again. Error does nothing.
        parent.screen.submitRegistration();
    }

    @Override
    public void error() {

    }
}
