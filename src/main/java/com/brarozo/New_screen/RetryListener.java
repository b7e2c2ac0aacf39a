/*
 * License callback created by NewsFetchCallback. A valid license calls fetchNews() again on the
 * same screen, and an error does nothing.
 */
package com.brarozo.New_screen;

import Common.LicenseManager;

class RetryListener implements LicenseManager.LicenseCallback{

    final NewsFetchCallback fetchCallback;

    RetryListener(NewsFetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onLicenseValid() {
        fetchCallback.  screen.fetchNews();
    }

    @Override
    public void error() {

    }
}
