/*
 * Handles the profile picture upload result for the add-member screen. The progress dialog closes
 * first in every path. A result of exactly "success" stores the returned URL in the screen's
 * photoPath, and anything else shows an upload message, leaving photoPath unchanged.
 */
package com.brarozo;

import Common.AppUtils;
import android.app.ProgressDialog;
import app.url.UrlResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientPhotoUploadCallback implements Callback<UrlResult> {
    final AddPaitent_Member_Screen screen;
    final ProgressDialog dialog;

    PatientPhotoUploadCallback(AddPaitent_Member_Screen screen, ProgressDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<UrlResult> call,
                  Response<UrlResult> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            // The comparison with "success" is case-sensitive, so "Success" counts as a failure.
            if (response.body().getResult().equals("success")) {
                screen.photoPath = response.body()
                        .getUrl();
            } else {
                String message = "Profile Picture Upload Failed.";
                AppUtils.showMessage(message,
                        screen);
            }
        } else {
            // An unsuccessful HTTP status shows the same text as a transport failure in onFailure.
            String message = "Profile Picture Upload Error.";
            AppUtils.showMessage(message, screen);
        }
    }

    @Override
    public void onFailure(Call<UrlResult> call,
                  Throwable throwable) {
        // A request failure dismisses the dialog and shows the error message.
        dialog.dismiss();
        AppUtils.showMessage("Profile Picture Upload Error.", screen);
    }

}
