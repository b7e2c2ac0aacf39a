/*
 * Handles the server reply to saving a new profile photo URL for Profile_Screen. When the session
 * identifier and the return code both read "true", the URL is stored in the local database. If the
 * URL is non-empty, it is also loaded into profileImage with Glide, using profile_icon as the
 * placeholder and the error image. A false return code shows an upload error message. Any other
 * session identifier passes a ProfilePictureRetryListener to LicenseManager.checkLicense. The
 * loading dialog closes after every reply, and a failed call also shows the error message.
 */
package com.brarozo;

import com.bumptech.glide.Glide;

import Common.AppUtils;
import Common.LicenseManager;
import app.photo.PhotoResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfilePictureSaveCallback implements Callback<PhotoResponse> {
    final String url;
    final Profile_Screen screen;

    ProfilePictureSaveCallback(Profile_Screen profile_Screen, String url) {
        this.screen = profile_Screen;
        this.url = url;
    }

    @Override
    public void onResponse(Call<PhotoResponse> call, Response<PhotoResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    // The URL is saved locally under the member's id in member mode, else under the
                    // patient's id (the patient_id of the stored row, which updatePatientPhoto
                    // matches), even when it is empty.
                    String memberId = Profile_Screen.memberPatientId(this.screen);
                    String entityId = memberId != null ? memberId : this.screen.database.queryScalar("select patient_id from org_patient_master");
                    this.screen.database.updatePatientPhoto(entityId, this.url);
                    if (this.url.length() > 0) {
                        // Exceptions from Glide are caught and printed, so the dialog below still
                        // closes.
                        try {
                            Glide.with(this.screen).load(this.url).placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(this.screen.profileImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppUtils.showMessage("Error Occurred while uploading user picture. Please try again.", this.screen);
                }
            } else {
                LicenseManager.checkLicense(this.screen, new ProfilePictureRetryListener(this));
            }
        }
        this.screen.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<PhotoResponse> call, Throwable t) {
        this.screen.loadingDialog.dismiss();
        AppUtils.showMessage("Error Occurred while uploading user picture. Please try again.", this.screen);
    }
}
