package com.brarozo;

import Common.SessionHelper;

class ReportAddRetryListener implements SessionHelper.RetryCallback {
    final ReportAddCallback callback;

    ReportAddRetryListener(ReportAddCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry resubmits the report through uploadReport; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.report.uploadReport();
    }

    @Override
    public void error() {
    }
}
