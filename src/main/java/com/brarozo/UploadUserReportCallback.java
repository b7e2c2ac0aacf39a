/*
 * Loads the report categories for Upload_User_Report. When the session identifier and the code
 * both read "true", the reply's items are stored in categories; a false code leaves them as they
 * were. Any other session identifier closes the progress dialog and passes an
 * UploadUserRetryListener to LicenseManager.checkLicense, whose valid path fetches the categories
 * again. Every other outcome just closes the dialog.
 */
package com.brarozo;

import Common.LicenseManager;
import app.lookup2.LookupResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadUserReportCallback implements Callback<LookupResponse> {
    final Upload_User_Report report;

    UploadUserReportCallback(Upload_User_Report upload_User_Report) {
        this.report = upload_User_Report;
    }

    @Override
    public void onResponse(Call<LookupResponse> call, Response<LookupResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    this.report.categories = response.body().getItems();
                    this.report.progressDialog.dismiss();
                    return;
                }
                this.report.progressDialog.dismiss();
                return;
            }
            this.report.progressDialog.dismiss();
            LicenseManager.checkLicense(this.report, new UploadUserRetryListener(this));
        } else {
            this.report.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<LookupResponse> call, Throwable t) {
        this.report.progressDialog.dismiss();
    }
}
