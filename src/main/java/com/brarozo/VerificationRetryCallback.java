package com.brarozo;

class VerificationRetryCallback implements Common.ConnectionHelper.RetryCallback {

    final VerificationResponseCallback parent;

    VerificationRetryCallback(VerificationResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        // Retry resubmits the verification code. Error leaves the screen as it is.
        parent.screen.submitCode();
    }

    @Override
    public void error() {

    }
}
