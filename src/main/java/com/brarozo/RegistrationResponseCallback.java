package com.brarozo;

import android.content.Context;
import app.patient4.MessageResponse;
import app.patient4.MessagesResponse;

/**
 * Handles the registration reply. On success, it immediately checks the new credentials.
 */
class RegistrationResponseCallback implements o.f_2<MessagesResponse> {

    final Registration_Screen screen;

    RegistrationResponseCallback(Registration_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void a(o.d_2<MessagesResponse> call, o.L<MessagesResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    // The first entry of the return data carries the server message.
                    MessageResponse stuff = (MessageResponse) response.a().getReturnData().get(0);
                    String msg = stuff.getMessage();
                    com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a("Registered Successfully."));
                    // Both values are trimmed, so surrounding spaces never reach checkUserExists.
                    String id = screen.userIdField.getText().toString().trim();
                    String password = screen.passwordField.getText().toString().trim();
                    Registration_Screen.checkUserExists(screen, id, password);
                } else {
                    MessageResponse stuff = (MessageResponse) response.a().getReturnData().get(0);
                    String msg = stuff.getMessage();
                    com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a(msg));
                    // A refusal shows the server message and resets the form.
                    screen.resetForm();
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new RegistrationRetryCallback(this));
            }
        }
    }

    @Override
    public void a(o.d_2<MessagesResponse> call, Throwable t) {
        screen.resetForm();
    }
}
