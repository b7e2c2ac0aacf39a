package com.brarozo;

import Common.ConnectionHelper;

class GalleryRetryCallback implements ConnectionHelper.RetryCallback {

    final SelectOrgCallback owner;

    GalleryRetryCallback(SelectOrgCallback selectOrgCallback) {
        owner = selectOrgCallback;
    }

    @Override
    public void onConfirm() {

        // Confirming the retry calls setListeners on the owner's screen again. error() does
        // nothing.
        owner.screen.setListeners();

    }

    @Override
    public void error() {
    }
}
