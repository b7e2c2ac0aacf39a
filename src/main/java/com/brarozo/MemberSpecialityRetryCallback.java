package com.brarozo;

import Common.ConnectionHelper;

class MemberSpecialityRetryCallback implements ConnectionHelper.RetryCallback {
    final InvestigationResultCallback parent;

    MemberSpecialityRetryCallback(InvestigationResultCallback parent) {
        this.parent = parent;
    }

    /**
     * Refetches the investigation results after a session refresh, and a failed refresh does
     * nothing.
     */
    @Override
    public void onSuccess() {
        parent.screen.fetchInvestigationResults();
    }

    @Override
    public void error() {

    }
}
