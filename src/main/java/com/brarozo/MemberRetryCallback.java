package com.brarozo;

import Common.LicenseManager;

class MemberRetryCallback implements LicenseManager.LicenseCallback {
    final PatientMembersCallback parent;

    MemberRetryCallback(PatientMembersCallback parent) {
        this.parent = parent;
    }

    /**
     * Retries deleting the same member id after the session refresh.
     */
    @Override
    public void onLicenseValid() {
        parent.members.deleteMember(parent.id);
    }

    @Override
    public void error() {

    }
}
