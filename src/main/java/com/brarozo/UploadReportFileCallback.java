/*
 * Handles the reply to a report file upload. The progress dialog closes first on every path. A
 * result of exactly "success" stores the file URL as the selected report and reveals a tappable
 * view-document link. Other results, HTTP errors and network failures only show a message.
 */
package com.brarozo;

import android.app.ProgressDialog;
import android.view.View;
import app.url.UrlResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadReportFileCallback implements Callback<UrlResult> {

    final Upload_User_Report report;
    final ProgressDialog dialog;

    UploadReportFileCallback(Upload_User_Report fragment, ProgressDialog progressDialog) {
        this.report = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<UrlResult> call, Response<UrlResult> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().getResult().equals("success")) {
                Common.AppUtils.showMessage("File Uploaded Successfully.", report);

                report.selectedReport = response.body().getUrl();

                report.docLayout.setVisibility(View.VISIBLE);
                // The view's tag is "doc~" followed by the returned URL, so the link text and the
                // file address travel together on one view.
                report.clickDocText.setTag("doc~" + report.selectedReport);
                report.clickDocText.setText("Click to View");
                report.clickDocText.setTextColor(report.getResources().getColor(R.color.Color_3));

            } else {
                Common.AppUtils.showMessage("File Upload Failed.", report);
            }
        } else {
            Common.AppUtils.showMessage("File Upload Error.", report);
        }
    }

    @Override
    public void onFailure(Call<UrlResult> call, Throwable t) {
        // Network failures close the dialog and show the error message.
        dialog.dismiss();
        Common.AppUtils.showMessage("File Upload Error.", report);
    }
}
