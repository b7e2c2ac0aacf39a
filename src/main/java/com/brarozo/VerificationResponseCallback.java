package com.brarozo;

import android.content.Context;
import app.session3.SessionResponse;

/**
 * Handles the verification code reply and shows the server message on both success and refusal.
 */
class VerificationResponseCallback implements o.f_2<SessionResponse> {

    final Verification_Code_Screen screen;

    VerificationResponseCallback(Verification_Code_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void a(o.d_2<SessionResponse> call, o.L<SessionResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    String message = response.a().getMessage();
                    // The success message is shown before onVerified runs.
                    Verification_Code_Screen.showAlertDialog(screen, message);
                    screen.onVerified();
                } else {
                    screen.hideProgress();
                    String message = response.a().getMessage();
                    Verification_Code_Screen.showNonCancelableAlert(screen, message);
                }
            } else {
                // Retry resubmits the code through VerificationRetryCallback.
                Common.ConnectionHelper.handleFailure(screen, new VerificationRetryCallback(this));
            }
        } else {
            screen.hideProgress();
            com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen)
                    .a("Server is not responding. Please try again."));
        }
    }

    @Override
    public void a(o.d_2<SessionResponse> call, Throwable t) {
        screen.hideProgress();
        com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen)
                .a("Server is not responding. Please try again."));
    }
}
