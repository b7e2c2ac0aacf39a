/*
 * Handles the server reply to a profile edit. A successful reply with a valid session and a true
 * return code copies the form values into the local patient record, shows a confirmation and
 * closes the screen. A false return code shows a snackbar and re-enables saving. An invalid
 * session runs a license check whose retry callback receives this handler.
 */
package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.profile.ProfileResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class EditProfileResponse implements Callback<ProfileResponse> {

    final Edit_Profile_Screen screen;

    EditProfileResponse(Edit_Profile_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    // Values are read from the form when the reply arrives, not when the request
                    // was sent, and are trimmed of surrounding spaces.
                    String firstname = screen.firstNameField.getText().toString().trim();
                    String lastname = screen.lastNameField.getText().toString().trim();
                    String email = screen.emailField.getText().toString().trim();
                    String phone = screen.phoneField.getText().toString().trim();
                    screen.database.updatePatientDetails(firstname, lastname, email, phone, screen.street, screen.city, screen.country, screen.zip, screen.patientId);

                    Common.AppUtils.showMessage("Profile Updated Successfully.", screen);

                    // Closing comes last, so the local update and the message both happen before
                    // the screen goes away.
                    screen.closeAfterSave();

                } else {
                    SnackbarManager.show(Snackbar.with(screen)
                            .text("Update Profile failed. Please try again."));
                    screen.resetSaveButton();
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new DialogRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        // A network or parsing failure only restores the save button; no message is shown.
        screen.resetSaveButton();
    }
}
