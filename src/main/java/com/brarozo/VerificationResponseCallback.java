/*
 * Handles the reply to a submitted verification code. With HTTP success, a session identifier of
 * "true" and a return code of "true", it shows a non-cancelable alert with the server message and
 * reports success to the screen. A false return code reports failure and shows the message in an
 * alert. A session identifier other than "true" runs a license check that can resubmit the code,
 * and HTTP or network failures report failure and show a fixed snackbar message.
 */
package com.brarozo;

import app.session3.SessionResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerificationResponseCallback implements Callback<SessionResponse> {

    final Verification_Code_Screen screen;

    VerificationResponseCallback(Verification_Code_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    String message = response.body().getMessage();
                    // The success alert's Ok opens Enter_New_Password_Screen.
                    screen.showNonCancelableAlert(message);
                    screen.onSubmitSuccess();
                } else {
                    screen.onSubmitFailure();
                    String message = response.body().getMessage();
                    screen.showAlertDialog(message);
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new VerificationRetryCallback(this));
            }
        } else {
            screen.onSubmitFailure();
            SnackbarManager.show(Snackbar.with(screen)
                    .text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        screen.onSubmitFailure();
        SnackbarManager.show(Snackbar.with(screen)
                .text("Server is not responding. Please try again."));
    }
}
