package com.brarozo;

import android.content.Context;

import Common.AppUtils;
import Common.LicenseManager;
import app.registration.RegistrationResponse;

/**
 * Handles the reply to the family registration submit.
 */
class AddMemberLoginResponse implements o.f_2<RegistrationResponse> {
    final Add_Member_code_Screen screen;

    AddMemberLoginResponse(Add_Member_code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<RegistrationResponse> call, o.L<RegistrationResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    // Both branches read element 0 of getReturnData(), so the server must send at
                    // least one entry for either outcome.
                    AppUtils.showMessage(response.a().getReturnData().get(0).getMessage(), screen);
                    screen.onSubmitSuccess();
                } else {
                    String message = response.a().getReturnData().get(0).getMessage();
                    com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a(message));
                    screen.onSubmitError();
                }
            } else {
                // The form returns to its error state before the refresh, and
                // AddMemberRetryCallback then resubmits.
                screen.onSubmitError();
                LicenseManager.checkLicense(screen, new AddMemberRetryCallback(this));
            }
        }
    }

    /**
     * A transport failure shows no message, only the error state.
     */
    @Override
    public void a(o.d_2<RegistrationResponse> call, Throwable t) {
        screen.onSubmitError();
    }
}
