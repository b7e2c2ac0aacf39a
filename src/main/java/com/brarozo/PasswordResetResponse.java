package com.brarozo;

import android.content.Context;

import com.nispok.snackbar.n_2;
import com.nispok.snackbar.q;

import java.util.List;

import app.login.LoginResponse;
import app.patient3.PatientDetails;
import o.L;
import o.d_2;
import o.f_2;
import session.SessionPreferences;

/**
 * Handles the reply to the new-password submission. On success it stores the patient details and
 * marks the user as logged in.
 */
class PasswordResetResponse implements f_2<LoginResponse> {

    final Enter_New_Password_Screen screen;

    PasswordResetResponse(Enter_New_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(d_2<LoginResponse> call, L<LoginResponse> response) {
        if (response.c()) {
            // Any session flag other than "true" renews the session, and PasswordRetryCallback
            // then resubmits.
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {

                    List<PatientDetails> list = response.a().getReturnData();

                    String patientId = list.get(0).getPatientUserId();
                    String message = response.a().getMessage();
                    if (list.size() > 0) {
                        screen.database.insertPatientDetails(list);
                    }


                    // The login status and patient id are written only after both flags are
                    // "true", so a rejected reset leaves the session state unchanged.
                    SessionPreferences.setLoginStatus(screen, 1);
                    SessionPreferences.setPatientId(screen, patientId);
                    screen.showSuccess(message);

                    screen.showSuccessState();

                } else {
                    // On rejection the form returns to its submit state before the server's
                    // message is shown.
                    screen.showSubmitState();

                    String message = response.a().getMessage();

                    screen.showError(message);
                }
            } else {
                Common.ConnectionHelper.renewSession(screen, new PasswordRetryCallback(this));
            }
        } else {
            screen.showSubmitState();

            q.a(n_2.b((Context) screen)
                    .a("Server is not responding. Please try again."));
        }
    }

    @Override
    public void a(d_2<LoginResponse> call, Throwable t) {
        // A transport failure restores the submit state, so the user can try again.
        screen.showSubmitState();

        q.a(n_2.b((Context) screen)
                .a("Server is not responding. Please try again."));
    }
}
