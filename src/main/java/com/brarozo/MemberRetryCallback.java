package com.brarozo;

import Common.ConnectionHelper;

class MemberRetryCallback implements ConnectionHelper.RetryCallback {
    final PatientMembersCallback parent;

    MemberRetryCallback(PatientMembersCallback parent) {
        this.parent = parent;
    }

    /**
     * Retries deleting the same patientId after the session refresh.
     */
    @Override
    public void onSuccess() {
        parent.members.deleteMember(parent.patientId);
    }

    @Override
    public void error() {

    }
}
