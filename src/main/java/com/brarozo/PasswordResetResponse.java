/*
 * Handles the server reply to a new-password submission. On a valid session and true code it
 * stores any returned patient record, marks the user logged in with the patient id and shows a
 * blocking alert. A false code restores the submit state and shows the server's message. An
 * invalid session runs a license check that can resubmit, and HTTP or network failures show a
 * retry snackbar.
 */
package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.List;

import app.login.LoginResponse;
import app.patient3.PatientDetails;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.database.SessionPrefs;

class PasswordResetResponse implements Callback<LoginResponse> {

    final Enter_New_Password_Screen screen;

    PasswordResetResponse(Enter_New_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {

                    List<PatientDetails> list = response.body().getReturnData();

                    // With no patient details returned, an empty string is stored as the patient
                    // id and nothing is saved to the database.
                    String patientId = list.size() > 0 ? list.get(0).getPatientUserId() : "";
                    String message = response.body().getMessage();
                    if (list.size() > 0) {
                        screen.database.savePatientRecord(list);
                    }


                    // Login status and id are written even when the returned list is empty.
                    SessionPrefs.setLoginStatus(screen, 1);
                    SessionPrefs.setPatientId(screen, patientId);
                    screen.showBlockingAlert(message);

                    screen.showSuccessState();

                } else {
                    screen.showSubmitState();

                    String message = response.body().getMessage();

                    screen.showAlert(message);
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new PasswordRetryCallback(this));
            }
        } else {
            screen.showSubmitState();

            SnackbarManager.show(Snackbar.with(screen)
                    .text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        screen.showSubmitState();

        SnackbarManager.show(Snackbar.with(screen)
                .text("Server is not responding. Please try again."));
    }
}
