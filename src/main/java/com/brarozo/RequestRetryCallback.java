/*
 * Sends the screen's request again, through the screen held by RequestCallback, once the license
 * check succeeds; a failed check does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class RequestRetryCallback implements LicenseManager.LicenseCallback {

    final RequestCallback owner;

    RequestRetryCallback(RequestCallback requestCallback) {
        owner = requestCallback;
    }

    @Override
    public void onLicenseValid() {
        owner.screen.sendRequest();
    }

    @Override
    public void error() {
    }
}
