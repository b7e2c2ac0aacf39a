/*
 * Handles the upload reply that returns the new profile image URL. The progress dialog passed in
 * is closed before anything else. A successful reply whose result equals "success"
 * (case-sensitive) sends its URL to updatePhoto. Any other result shows an upload-failed message,
 * and an error reply or a failed call shows an upload-error message. No session check is made
 * here.
 */
package com.brarozo;

import android.app.ProgressDialog;

import Common.AppUtils;
import app.url.UrlResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfilePictureUploadCallback implements Callback<UrlResult> {
    final ProgressDialog dialog;
    final Profile_Screen profileScreen;

    ProfilePictureUploadCallback(Profile_Screen profile_Screen, ProgressDialog progressDialog) {
        this.profileScreen = profile_Screen;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<UrlResult> call, Response<UrlResult> response) {
        this.dialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().getResult().equals("success")) {
                String url = response.body().getUrl();
                this.profileScreen.updatePhoto(url);
                return;
            }
            AppUtils.showMessage("Profile Picture Upload Failed.", this.profileScreen);
            return;
        }
        AppUtils.showMessage("Profile Picture Upload Error.", this.profileScreen);
    }

    @Override
    public void onFailure(Call<UrlResult> call, Throwable t) {
        this.dialog.dismiss();
        AppUtils.showMessage("Profile Picture Upload Error.", this.profileScreen);
    }
}
