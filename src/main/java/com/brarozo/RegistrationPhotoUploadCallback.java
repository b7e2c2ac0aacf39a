/*
 * Handles the reply to a profile picture upload from the registration screen. The progress dialog
 * is closed first on every path. Only a reply whose result is exactly "success" stores the
 * returned URL; any other result, HTTP error or network failure shows a message instead.
 */
package com.brarozo;

import android.app.ProgressDialog;
import app.url.UrlResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegistrationPhotoUploadCallback implements Callback<UrlResult> {

    final Registration_Screen screen;
    final ProgressDialog dialog;

    RegistrationPhotoUploadCallback(Registration_Screen activity, ProgressDialog progressDialog) {
        this.screen = activity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<UrlResult> call, Response<UrlResult> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().getResult().equals("success")) {
                // The uploaded picture's URL is stored in the screen's deviceToken field.
                screen.deviceToken = response.body().getUrl();
            } else {
                Common.AppUtils.showMessage("Profile Picture Upload Failed.", screen);
            }
        } else {
            Common.AppUtils.showMessage("Profile Picture Upload Error.", screen);
        }
    }

    @Override
    public void onFailure(Call<UrlResult> call, Throwable t) {
        // Network failures close the dialog and show the error message.
        dialog.dismiss();
        Common.AppUtils.showMessage("Profile Picture Upload Error.", screen);
    }
}
