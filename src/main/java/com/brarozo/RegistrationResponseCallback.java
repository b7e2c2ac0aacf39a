/*
 * Handles the reply to a registration submit. On full success it shows a confirmation snackbar,
 * then calls checkUserExists with the trimmed id and password fields. A false return code shows
 * the first returned message and resets the form. A session identifier other than "true" runs a
 * license check that can resubmit, and a network failure only resets the form.
 */
package com.brarozo;

import app.patient4.MessageResponse;
import app.patient4.MessagesResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegistrationResponseCallback implements Callback<MessagesResponse> {

    final Registration_Screen screen;

    RegistrationResponseCallback(Registration_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    // Precondition: the return data holds at least one entry, since get(0) on an
                    // empty list throws IndexOutOfBoundsException.
                    MessageResponse reply = response.body().getReturnData().get(0);
                    String msg = reply.getMessage();
                    SnackbarManager.show(Snackbar.with(screen).text("Registered Successfully."));
                    String id = screen.userIdField.getText().toString().trim();
                    String password = screen.passwordField.getText().toString().trim();
                    screen.checkUserExists(id, password);
                } else {
                    MessageResponse reply = response.body().getReturnData().get(0);
                    String msg = reply.getMessage();
                    SnackbarManager.show(Snackbar.with(screen).text(msg));
                    screen.resetForm();
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new RegistrationRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<MessagesResponse> call, Throwable t) {
        screen.resetForm();
    }
}
