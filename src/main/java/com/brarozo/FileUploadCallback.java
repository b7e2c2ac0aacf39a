package com.brarozo;

import Common.AppUtils;
import app.url.UrlResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the upload of the photo picked on Confirm_Details_Screen; on "success" the returned URL
 * is stored as the patient's photo (updatePatientPhoto).
 */
class FileUploadCallback implements Callback<UrlResult> {
    final Confirm_Details_Screen screen;

    FileUploadCallback(Confirm_Details_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<UrlResult> call, Response<UrlResult> response) {
        if (response.isSuccessful() && "success".equals(response.body().getResult())) {
            screen.uploadPhoto(response.body().getUrl());
        } else {
            AppUtils.showMessage("Profile Picture Upload Failed.", screen);
        }
    }

    @Override
    public void onFailure(Call<UrlResult> call, Throwable t) {
        AppUtils.showMessage("Error Occurred while uploading user picture. Please try again.", screen);
    }
}
