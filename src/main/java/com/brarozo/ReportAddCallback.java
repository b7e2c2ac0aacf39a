/*
 * Handles the reply to adding a user report from Upload_User_Report. When the session identifier
 * and the return code both read "true", a success message is shown and the screen closes. A false
 * return code shows an error message and keeps the screen open. Any other session identifier
 * passes a ReportAddRetryListener to LicenseManager.checkLicense, whose valid path calls
 * uploadReport again. The progress dialog closes on every outcome, and an error reply or a failed
 * call also shows the error message.
 */
package com.brarozo;

import android.app.Activity;
import android.content.Intent;

import Common.AppUtils;
import Common.LicenseManager;
import app.invoice2.InvoiceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportAddCallback implements Callback<InvoiceResponse> {
    final Upload_User_Report report;

    ReportAddCallback(Upload_User_Report upload_User_Report) {
        this.report = upload_User_Report;
    }

    @Override
    public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.showMessage("Report Added Successfully.", this.report);
                    Intent intent = new Intent();
                    // RESULT_OK tells the caller a report was added before this screen closes.
                    this.report.setResult(Activity.RESULT_OK, intent);
                    this.report.finish();
                } else {
                    AppUtils.showMessage("Error Occurred while adding report. Please try again.", this.report);
                }
            } else {
                LicenseManager.checkLicense(this.report, new ReportAddRetryListener(this));
            }
            // This runs after the branch, so it covers the success, false-code and license-check
            // cases alike.
            this.report.progressDialog.dismiss();
        } else {
            this.report.progressDialog.dismiss();
            AppUtils.showMessage("Error Occurred while adding report. Please try again.", this.report);
        }
    }

    @Override
    public void onFailure(Call<InvoiceResponse> call, Throwable t) {
        this.report.progressDialog.dismiss();
        AppUtils.showMessage("Error Occurred while adding report. Please try again.", this.report);
    }
}
