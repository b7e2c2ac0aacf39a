/*
 * Handles the reply carrying result items for Investigation_Result_Screen. When the session
 * identifier and the return code both read "true", the items are stored in resultItems. A
 * non-empty list adds rows through addResultRows and shows headerMainLayout, while an empty list
 * hides it. A false return code, an error reply or a failed call only closes the loading dialog.
 * Any other session identifier closes the dialog first, then passes an
 * InvestigationResultRetryListener to LicenseManager.checkLicense, whose valid path calls
 * fetchTypeRDetails.
 */
package com.brarozo;

import android.view.View;

import Common.LicenseManager;
import app.dashboard.DashboardResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InvestigationDetailCallback implements Callback<DashboardResponse> {
    final Investigation_Result_Screen screen;

    InvestigationDetailCallback(Investigation_Result_Screen investigation_Result_Screen) {
        this.screen = investigation_Result_Screen;
    }

    @Override
    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    this.screen.resultItems = response.body().getReturnData();
                    if (this.screen.resultItems.size() > 0) {
                        this.screen.addResultRows();
                        this.screen.headerMainLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.screen.headerMainLayout.setVisibility(View.GONE);
                    }
                    this.screen.loadingDialog.dismiss();
                    return;
                }
                this.screen.loadingDialog.dismiss();
                return;
            }
            this.screen.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.screen, new InvestigationResultRetryListener(this));
        } else {
            this.screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<DashboardResponse> call, Throwable t) {
        this.screen.loadingDialog.dismiss();
    }
}
