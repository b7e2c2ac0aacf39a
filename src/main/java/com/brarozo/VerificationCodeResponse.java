/*
 * Handles the server reply to a verification code submission. On a valid session and true code it
 * shows the server message in an alert that cannot be cancelled and marks the submit as done; a
 * false code marks failure and shows the message. An invalid session runs a license check with a
 * retry callback, and HTTP or network failures show a retry snackbar.
 */
package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.messaging.MessageResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class VerificationCodeResponse implements Callback<MessageResponse> {

    final Verification_Code_Screen screen;

    VerificationCodeResponse(Verification_Code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {

        if (response.isSuccessful()) {

            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    String message = response.body().getMessage();

                    screen.showNonCancelableAlert(message);
                    // The alert is shown before the success handler runs.
                    screen.onSubmitSuccess();

                } else {
                    screen.onSubmitFailure();

                    String message = response.body().getMessage();

                    screen.showAlertDialog(message);

                }
            } else {
                Common.LicenseManager.checkLicense(screen, new ScreenRetryCallback(this));
            }
        } else {
            screen.onSubmitFailure();

            SnackbarManager.show(Snackbar.with(screen)
                    .text("Server is not responding. Please try again."));

        }
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        screen.onSubmitFailure();

        SnackbarManager.show(Snackbar.with(screen)
                .text("Server is not responding. Please try again."));

    }
}
