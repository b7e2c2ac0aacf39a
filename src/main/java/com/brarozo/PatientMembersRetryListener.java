package com.brarozo;

import Common.SessionHelper;

class PatientMembersRetryListener implements SessionHelper.RetryCallback {
    final PatientMembersListCallback callback;

    PatientMembersRetryListener(PatientMembersListCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry reloads the member list through loadMembers; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.members.loadMembers();
    }

    @Override
    public void error() {
    }
}
