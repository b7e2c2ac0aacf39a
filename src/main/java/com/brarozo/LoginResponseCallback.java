package com.brarozo;

import app.patient3.PatientDetails;
import app.patient3.PatientResponse;
import java.util.List;
import prefs.SessionPreferences;

/**
 * Handles the login reply by storing patient details, marking the session logged in and saving the
 * patient code.
 */
class LoginResponseCallback implements o.f_2<PatientResponse> {

    final Login_Screen screen;

    LoginResponseCallback(Login_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void a(o.d_2<PatientResponse> call, o.L<PatientResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<PatientDetails> details = response.a().getReturnData();
                    // The first patient's user id becomes the session's patient code.
                    String patientCode = details.get(0).getPatientUserId();
                    String message = response.a().getMessage();
                    if (details.size() > 0) {
                        screen.database.insertPatientDetails(details);
                    }
                    Common.AlertHelper.showMessage(message, screen);
                    // Status 1 marks the user as logged in, and logout writes 0.
                    SessionPreferences.setLoginStatus(screen, 1);
                    SessionPreferences.setPatientCode(screen, patientCode);
                    screen.onLoginSuccess();
                } else {
                    // Progress is hidden on each failure branch here. The success branch does not
                    // hide it.
                    screen.hideProgress();
                    String message = response.a().getMessage();
                    Common.AlertHelper.showMessage(message, screen);
                }
            }
        } else {
            screen.hideProgress();
            Common.AlertHelper.showMessage("Server is not responding. Please try again.", screen);
        }
    }

    @Override
    public void a(o.d_2<PatientResponse> call, Throwable t) {
        screen.hideProgress();
        Common.AlertHelper.showMessage("Server is not responding. Please try again.", screen);
    }
}
