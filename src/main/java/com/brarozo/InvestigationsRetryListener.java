package com.brarozo;

import Common.SessionHelper;

class InvestigationsRetryListener implements SessionHelper.RetryCallback {
    final InvestigationsListCallback callback;

    InvestigationsRetryListener(InvestigationsListCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry refetches the investigation list; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.screen.fetchInvestigations();
    }

    @Override
    public void error() {
    }
}
