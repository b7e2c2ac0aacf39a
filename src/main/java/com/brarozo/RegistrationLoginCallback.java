/*
 * Handles a patient login reply on the registration screen, holding the id and password so the
 * call can be repeated. A full success saves the patient records, shows the server message in a
 * snackbar, stores login status and patient id and moves on to the home screen. A false return
 * code resets the form and shows the server's error text. A session identifier other than "true"
 * starts a license check whose retry uses the saved id and password, and HTTP or network failures
 * reset the form and show a fixed message.
 */
package com.brarozo;

import app.patient3.PatientDetails;
import app.patient3.PatientResponse;
import java.util.List;
import app.database.SessionPrefs;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegistrationLoginCallback implements Callback<PatientResponse> {

    final Registration_Screen screen;
    /**
     * firstArg is the user id and secondArg the password, the order in which
     * RegistrationSubmitRetryCallback passes them to checkUserExists.
     */
    final String firstArg;
    final String secondArg;

    RegistrationLoginCallback(Registration_Screen activity, String id, String password) {
        this.screen = activity;
        this.firstArg = id;
        this.secondArg = password;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<PatientDetails> details = response.body().getReturnData();
                    // The first patient's user id becomes the stored patient code ("" if none).
                    String code = details.size() > 0 ? details.get(0).getPatientUserId() : "";
                    String message = response.body().getMessage();
                    if (details.size() > 0) {
                        screen.database.savePatientRecord(details);
                    }

                    SnackbarManager.show(Snackbar.with(screen).text(message));

                    SessionPrefs.setLoginStatus(screen, 1);
                    SessionPrefs.setPatientId(screen, code);
                    screen.goToHome();
                } else {
                    screen.resetForm();
                    // This branch reads getError, while the success branch reads getMessage.
                    String message = response.body().getError();
                    SnackbarManager.show(Snackbar.with(screen).text(message));
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new RegistrationSubmitRetryCallback(this));
            }
        } else {
            screen.resetForm();
            SnackbarManager.show(Snackbar.with(screen)
                    .text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        screen.resetForm();
        SnackbarManager.show(Snackbar.with(screen)
                .text("Server is not responding. Please try again."));
    }
}
