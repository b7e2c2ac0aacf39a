package com.brarozo;

import Common.ConnectionHelper;

class RequestRetryCallback implements ConnectionHelper.RetryCallback {

    final RequestCallback owner;

    RequestRetryCallback(RequestCallback requestCallback) {
        owner = requestCallback;
    }

    @Override
    public void onConfirm() {
        // Confirming the retry sends the request again. error() does nothing.
        owner.screen.sendRequest();
    }

    @Override
    public void error() {
    }
}
