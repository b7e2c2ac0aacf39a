package com.brarozo;

import android.content.Context;

import com.nispok.snackbar.n_2;
import com.nispok.snackbar.q;

import app.messaging.MessageResponse;
import o.L;
import o.d_2;
import o.f_2;

/**
 * Handles the reply to the verification code submission. A reply counts as accepted only when both
 * its session flag and its return code equal "true", ignoring case.
 */
class VerificationCodeResponse implements f_2<MessageResponse> {

    final Verification_Code_Screen screen;

    VerificationCodeResponse(Verification_Code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(d_2<MessageResponse> call, L<MessageResponse> response) {

        if (response.c()) {

            // Any session flag other than "true" skips the return code check and goes to session
            // renewal, handing over a ScreenRetryCallback for this response.
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    String message = response.a().getMessage();

                    screen.showSuccess(message);
                    screen.onSubmitSuccess();

                } else {
                    screen.onSubmitFailure();

                    String message = response.a().getMessage();

                    screen.showError(message);

                }
            } else {
                Common.LicenseManager.checkLicense(screen, new ScreenRetryCallback(this));
            }
        } else {
            screen.onSubmitFailure();

            // The cast is needed because the snackbar builder takes a Context, and the screen is
            // passed in as its activity type.
            q.a(n_2.b((Context) screen)
                    .a("Server is not responding. Please try again."));

        }
    }

    @Override
    public void a(d_2<MessageResponse> call, Throwable t) {
        // A transport failure shows the same message as a reply that fails the outer check, so the
        // user sees one wording for both.
        screen.onSubmitFailure();

        q.a(n_2.b((Context) screen)
                .a("Server is not responding. Please try again."));

    }
}
