/*
 * Handles the reply to a member request from Patient_Members, for the id passed in. When the
 * session identifier and the return code both read "true", the member list is reloaded through
 * loadMembers if a network is available; otherwise the no-internet snackbar is shown. A false
 * return code shows errorMessageView and closes the loading dialog. Any other session identifier
 * closes the dialog and passes a MemberRetryCallback built from this object to
 * LicenseManager.checkLicense. An error reply or a failed call only closes the dialog.
 */
package com.brarozo;

import android.view.View;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import Common.AppUtils;
import Common.LicenseManager;
import app.member.MemberResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientMembersCallback implements Callback<MemberResponse> {
    final String id;
    final Patient_Members members;

    PatientMembersCallback(Patient_Members patient_Members, String id) {
        this.members = patient_Members;
        this.id = id;
    }

    @Override
    public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    if (AppUtils.isNetworkAvailable(this.members)) {
                        this.members.loadMembers();
                        return;
                    } else {
                        SnackbarManager.show(Snackbar.with(this.members).text(R.string.Internet_error));
                        return;
                    }
                }
                this.members.errorMessageView.setVisibility(View.VISIBLE);
                this.members.loadingDialog.dismiss();
                return;
            }
            this.members.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.members, new MemberRetryCallback(this));
        } else {
            this.members.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<MemberResponse> call, Throwable t) {
        this.members.loadingDialog.dismiss();
    }
}
