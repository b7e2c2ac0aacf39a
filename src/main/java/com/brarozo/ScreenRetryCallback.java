package com.brarozo;

class ScreenRetryCallback implements Common.ConnectionHelper.RetryCallback {

    final VerificationCodeResponse parent;

    ScreenRetryCallback(VerificationCodeResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        // Retry re-runs checkRegistration. Error does nothing.
        parent.screen.checkRegistration();
    }

    @Override
    public void error() {

    }
}
