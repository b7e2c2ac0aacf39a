/*
 * Handles the login reply from the server for the login screen. Success needs three checks in
 * order: HTTP success, a session identifier of "true" and a return code of "true". It then saves
 * patient records locally, shows the message, writes login status and patient id to SessionPrefs
 * and tells the screen that login succeeded. Every other outcome closes the progress dialog and
 * shows either the server's message or a fixed not-responding text.
 */
package com.brarozo;

import app.patient3.PatientDetails;
import app.patient3.PatientResponse;
import java.util.List;
import app.database.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<PatientResponse> {

    final Login_Screen screen;

    LoginResponseCallback(Login_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<PatientDetails> details = response.body().getReturnData();
                    // The first patient's user id becomes the session's patient code ("" if none).
                    String patientCode = details.size() > 0 ? details.get(0).getPatientUserId() : "";
                    String message = response.body().getMessage();
                    if (details.size() > 0) {
                        // Nothing is written to the database when the list is empty, though login
                        // still completes with an empty patient id.
                        screen.database.savePatientRecord(details);
                    }
                    Common.AppUtils.showMessage(message, screen);
                    SessionPrefs.setLoginStatus(screen, 1);
                    SessionPrefs.setPatientId(screen, patientCode);
                    screen.onLoginSuccess();
                } else {
                    screen.dismissProgress();
                    String message = response.body().getMessage();
                    Common.AppUtils.showMessage(message, screen);
                }
            } else {
                // A session identifier other than "true" is handled like a failed login here, with
                // no license check.
                screen.dismissProgress();
                Common.AppUtils.showMessage(response.body().getMessage(), screen);
            }
        } else {
            screen.dismissProgress();
            Common.AppUtils.showMessage("Server is not responding. Please try again.", screen);
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        screen.dismissProgress();
        Common.AppUtils.showMessage("Server is not responding. Please try again.", screen);
    }
}
