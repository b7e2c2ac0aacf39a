/*
 * Fills Patient_Members with the patient list from the server. When the session id and the return
 * code both read "true", the screen's members list is cleared, replaced by the reply's patients
 * and passed to showMembers. errorMessageView is hidden when the list has entries and shown when
 * it is empty, and showMembers is called in both cases. A false return code shows
 * errorMessageView. Any other session id closes the loading dialog and passes a
 * PatientMembersRetryListener to LicenseManager.checkLicense. An error reply or a failed call only
 * closes the dialog.
 */
package com.brarozo;

import android.view.View;

import Common.LicenseManager;
import app.patient.PatientListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientMembersListCallback implements Callback<PatientListResponse> {
    final Patient_Members members;

    PatientMembersListCallback(Patient_Members patient_Members) {
        this.members = patient_Members;
    }

    @Override
    public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    this.members.members.clear();
                    this.members.members = response.body().getPatients();
                    if (this.members.members.size() > 0) {
                        this.members.errorMessageView.setVisibility(View.GONE);
                        this.members.showMembers(this.members.members);
                    } else {
                        this.members.errorMessageView.setVisibility(View.VISIBLE);
                        this.members.showMembers(this.members.members);
                    }
                    this.members.loadingDialog.dismiss();
                    return;
                }
                this.members.errorMessageView.setVisibility(View.VISIBLE);
                this.members.loadingDialog.dismiss();
                return;
            }
            this.members.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.members, new PatientMembersRetryListener(this));
        } else {
            this.members.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<PatientListResponse> call, Throwable t) {
        this.members.loadingDialog.dismiss();
    }
}
