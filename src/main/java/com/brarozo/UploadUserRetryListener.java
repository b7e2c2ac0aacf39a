package com.brarozo;

import Common.SessionHelper;

class UploadUserRetryListener implements SessionHelper.RetryCallback {
    final UploadUserReportCallback callback;

    UploadUserRetryListener(UploadUserReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        this.callback.report.fetchCategories();
    }

    @Override
    public void error() {
    }
}
