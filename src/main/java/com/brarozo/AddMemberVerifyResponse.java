package com.brarozo;

import android.content.Context;

import Common.AppUtils;
import app.session.SessionResponse;

/**
 * Handles the member code verification. Unlike the other handlers, it checks no session value, so
 * only the return code decides.
 */
class AddMemberVerifyResponse implements o.f_2<SessionResponse> {
    final Add_Member_code_Screen screen;

    AddMemberVerifyResponse(Add_Member_code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<SessionResponse> call, o.L<SessionResponse> response) {
        if (response.c()) {
            if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                AppUtils.showMessage("User Logged in Successfully.", screen);
                screen.onSubmitSuccess();
            } else {
                screen.onSubmitError();
                // The server's error text is shown as given.
                String message = response.a().getError();
                com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a(message));
            }
        } else {
            // An unsuccessful response and a transport failure show the same fixed message.
            screen.onSubmitError();
            com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a("Server is not responding. Please try again."));
        }
    }

    @Override
    public void a(o.d_2<SessionResponse> call, Throwable t) {
        screen.onSubmitError();
        com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a("Server is not responding. Please try again."));
    }
}
