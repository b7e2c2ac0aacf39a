/*
 * Loads the investigation list for Investigations_Screen and shows or hides errorText to match.
 * When the session identifier and the return code both read "true", the list is stored in
 * investigations. A non-empty list hides errorText and is handed to sortAndShowInvestigations,
 * while an empty list shows errorText. Any other session identifier closes the loading dialog and
 * passes an InvestigationsRetryListener to LicenseManager.checkLicense. An error reply or a failed
 * call only closes the dialog.
 */
package com.brarozo;

import android.view.View;

import Common.LicenseManager;
import app.investigations.InvestigationListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InvestigationsListCallback implements Callback<InvestigationListResponse> {
    final Investigations_Screen screen;

    InvestigationsListCallback(Investigations_Screen investigations_Screen) {
        this.screen = investigations_Screen;
    }

    @Override
    public void onResponse(Call<InvestigationListResponse> call, Response<InvestigationListResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    this.screen.investigations = response.body().getInvestigations();
                    if (this.screen.investigations.size() > 0) {
                        this.screen.errorText.setVisibility(View.GONE);
                        this.screen.sortAndShowInvestigations(this.screen.investigations);
                    } else {
                        this.screen.errorText.setVisibility(View.VISIBLE);
                    }
                    this.screen.loadingDialog.dismiss();
                    return;
                }
                // A false return code is shown the same way as an empty result.
                this.screen.errorText.setVisibility(View.VISIBLE);
                this.screen.loadingDialog.dismiss();
                return;
            }
            this.screen.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.screen, new InvestigationsRetryListener(this));
        } else {
            this.screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<InvestigationListResponse> call, Throwable t) {
        this.screen.loadingDialog.dismiss();
    }
}
