package com.brarozo;

import Common.ConnectionHelper;

/**
 * Restarts the splash chain from the banner fetch once the session is refreshed.
 */
class SplashBannerRetryCallback implements ConnectionHelper.RetryCallback {
    final SplashBannerResponse parent;

    SplashBannerRetryCallback(SplashBannerResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.fetchOrgBanner();
    }

    @Override
    public void error() {

    }
}
