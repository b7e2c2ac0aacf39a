/*
 * License-check outcome for UploadUserReportCallback. A valid license fetches the categories again
 * through fetchCategories, and an error is ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class UploadUserRetryListener implements LicenseManager.LicenseCallback {
    final UploadUserReportCallback callback;

    UploadUserRetryListener(UploadUserReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.report.fetchCategories();
    }

    @Override
    public void error() {
    }
}
