/*
 * Fills Investigation_Result_Screen with investigation rows from the server reply. When the
 * session identifier and the return code both read "true", the list is stored in the screen's
 * investigations field. If it has entries, it is drawn through addInvestigationRows; an empty list
 * leaves the existing rows untouched. Any other session identifier passes a
 * MemberSpecialityRetryCallback built from this object to LicenseManager.checkLicense. A false
 * return code, an error reply or a failed call has no further effect.
 */
package com.brarozo;

import Common.LicenseManager;
import app.investigation.InvestigationResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads investigation rows for the result screen and closes loadingDialog on each handled
 * outcome.
 */
class InvestigationResultCallback implements Callback<InvestigationResponse> {
    final Investigation_Result_Screen screen;

    InvestigationResultCallback(Investigation_Result_Screen investigation_Result_Screen) {
        this.screen = investigation_Result_Screen;
    }

    @Override
    public void onResponse(Call<InvestigationResponse> call, Response<InvestigationResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    this.screen.investigations = response.body().getInvestigations();
                    if (this.screen.investigations.size() > 0) {
                        this.screen.addInvestigationRows(this.screen.investigations);
                    }
                    this.screen.loadingDialog.dismiss();
                    return;
                }
                this.screen.loadingDialog.dismiss();
                return;
            }
            this.screen.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.screen, new MemberSpecialityRetryCallback(this));
        } else {
            this.screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<InvestigationResponse> call, Throwable t) {
        this.screen.loadingDialog.dismiss();
    }
}
