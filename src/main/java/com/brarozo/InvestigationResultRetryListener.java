package com.brarozo;

import Common.SessionHelper;

class InvestigationResultRetryListener implements SessionHelper.RetryCallback {
    final InvestigationDetailCallback callback;

    InvestigationResultRetryListener(InvestigationDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry repeats the detail request through fetchTypeRDetails; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.screen.fetchTypeRDetails();
    }

    @Override
    public void error() {
    }
}
