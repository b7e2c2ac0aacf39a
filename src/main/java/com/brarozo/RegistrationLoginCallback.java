package com.brarozo;

import android.content.Context;
import app.patient3.PatientDetails;
import app.patient3.PatientResponse;
import java.util.List;
import prefs.SessionPreferences;

/**
 * Handles the user check after registration. On success, it logs the user in the same way the
 * login callback does.
 */
class RegistrationLoginCallback implements o.f_2<PatientResponse> {

    final Registration_Screen screen;
    /**
     * The id and password are kept so a retry can repeat the same check.
     */
    final String firstArg;
    final String secondArg;

    RegistrationLoginCallback(Registration_Screen activity, String id, String password) {
        this.screen = activity;
        this.firstArg = id;
        this.secondArg = password;
    }

    @Override
    public void a(o.d_2<PatientResponse> call, o.L<PatientResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<PatientDetails> details = response.a().getReturnData();
                    // The first patient's user id becomes the stored patient code.
                    String code = details.get(0).getPatientUserId();
                    String message = response.a().getMessage();
                    if (details.size() > 0) {
                        screen.database.insertPatientDetails(details);
                    }

                    com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a(message));

                    // Status 1 marks the session logged in, and logout writes 0.
                    SessionPreferences.setLoginStatus(screen, 1);
                    SessionPreferences.setPatientCode(screen, code);
                    screen.onLoginSuccess();
                } else {
                    screen.resetForm();
                    // A refusal shows getError, while success shows getMessage.
                    String message = response.a().getError();
                    com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a(message));
                }
            } else {
                // The form is not reset here. The retry repeats the check with the stored id and
                // password.
                Common.ConnectionHelper.handleFailure(screen, new RegistrationSubmitRetryCallback(this));
            }
        } else {
            screen.resetForm();
            com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen)
                    .a("Server is not responding. Please try again."));
        }
    }

    @Override
    public void a(o.d_2<PatientResponse> call, Throwable t) {
        // Network failures reset the form and ask the user to try again.
        screen.resetForm();
        com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen)
                .a("Server is not responding. Please try again."));
    }
}
