package com.brarozo;

import android.content.Context;
import app.session3.SessionResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the verification code reply and shows the server message on both success and refusal.
 */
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
                    // The success message is shown before onVerified runs.
                    Verification_Code_Screen.showAlertDialog(screen, message);
                    screen.onVerified();
                } else {
                    screen.dismissProgress();
                    String message = response.body().getMessage();
                    Verification_Code_Screen.showNonCancelableAlert(screen, message);
                }
            } else {
                // Retry resubmits the code through VerificationRetryCallback.
                Common.LicenseManager.checkLicense(screen, new VerificationRetryCallback(this));
            }
        } else {
            screen.dismissProgress();
            SnackbarManager.show(Snackbar.with((Context) screen)
                    .text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        screen.dismissProgress();
        SnackbarManager.show(Snackbar.with((Context) screen)
                .text("Server is not responding. Please try again."));
    }
}
