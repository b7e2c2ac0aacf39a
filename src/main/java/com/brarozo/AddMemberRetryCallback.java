package com.brarozo;

import Common.ConnectionHelper;

/**
 * Resubmits the family registration once the session is refreshed.
 */
class AddMemberRetryCallback implements ConnectionHelper.RetryCallback {
    final AddMemberLoginResponse parent;

    AddMemberRetryCallback(AddMemberLoginResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.submitFamilyRegistration();
    }

    @Override
    public void error() {

    }
}
