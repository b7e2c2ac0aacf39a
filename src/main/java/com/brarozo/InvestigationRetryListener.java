package com.brarozo;

import Common.SessionHelper;

class InvestigationRetryListener implements SessionHelper.RetryCallback {
    final ProfileSyncCallback callback;

    InvestigationRetryListener(ProfileSyncCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry reloads the profile through loadProfile; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.screen.loadProfile();
    }

    @Override
    public void error() {
    }
}
