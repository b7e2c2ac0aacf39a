/*
 * Processes the reply to the submission from Confirm_Details_Screen by moving the screen into its
 * done, reset or alert state. A successful HTTP reply whose session flag and return code both
 * equal "true" (ignoring case) shows the server message in a blocking alert and marks the screen
 * done. A false return code re-enables submission and shows the message in a plain alert. A false
 * session flag starts a license check with a RetryCallback built around this object. HTTP errors
 * and transport failures both reset the submit state and show the same snackbar.
 */
package com.brarozo;

import Common.LicenseManager;
import app.session2.SessionResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfirmDetailsCallback implements Callback<SessionResponse> {
    final Confirm_Details_Screen screen;

    ConfirmDetailsCallback(Confirm_Details_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
        if (response.isSuccessful()) {
            String alertMsg;

            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {

                    alertMsg = response.body().getMessage();
                    screen.showBlockingAlert(alertMsg);
                    screen.showDoneState();
                } else {
                    screen.resetSubmitState();
                    alertMsg = response.body().getMessage();
                    screen.showAlert(alertMsg);
                }
            } else {
                LicenseManager.checkLicense(screen, new RetryCallback(this));
            }
        } else {
            screen.resetSubmitState();
            SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        screen.resetSubmitState();
        SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
    }
}
