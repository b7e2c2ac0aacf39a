/*
 * Receives the result of the profile picture upload started from Confirm_Details_Screen.
 */
package com.brarozo;

import Common.AppUtils;

import app.photo.PhotoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadPictureCallback implements Callback<PhotoResponse> {
    final Confirm_Details_Screen screen;

    UploadPictureCallback(Confirm_Details_Screen confirm_details_screen) {
        screen = confirm_details_screen;
    }

    @Override
    public void onResponse(Call<PhotoResponse> call, Response<PhotoResponse> response) {
        if (response.isSuccessful()) {
            response.body().getReturnCode().equalsIgnoreCase("true");
        }
    }

    @Override
    public void onFailure(Call<PhotoResponse> call, Throwable t) {
        AppUtils.showMessage("Error Occurred while uploading user picture. Please try again.",
                screen);
    }
}
