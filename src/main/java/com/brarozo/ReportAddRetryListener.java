/*
 * License-check outcome for ReportAddCallback. A valid license repeats the report upload through
 * uploadReport, and an error is ignored.
 */
package com.brarozo;

import Common.LicenseManager;

class ReportAddRetryListener implements LicenseManager.LicenseCallback {
    final ReportAddCallback callback;

    ReportAddRetryListener(ReportAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.report.uploadReport();
    }

    @Override
    public void error() {
    }
}
