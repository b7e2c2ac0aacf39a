package com.brarozo;

import Common.ConnectionHelper;

/**
 * Repeats the speciality fetch after a session refresh, and a failed refresh stops the splash
 * chain.
 */
class SplashSpecialityRetryCallback implements ConnectionHelper.RetryCallback {
    final SplashSpecialityResponse parent;

    SplashSpecialityRetryCallback(SplashSpecialityResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.fetchSpecialities();
    }

    @Override
    public void error() {

    }
}
