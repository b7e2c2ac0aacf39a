package com.brarozo;

import Common.ConnectionHelper;

/**
 * Repeats the contact-number fetch after a session refresh, and a failed refresh stops the splash
 * chain.
 */
class SplashEmergencyRetryCallback implements ConnectionHelper.RetryCallback {
    final SplashEmergencyResponse parent;

    SplashEmergencyRetryCallback(SplashEmergencyResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.fetchContactNumbers();
    }

    @Override
    public void error() {

    }
}
