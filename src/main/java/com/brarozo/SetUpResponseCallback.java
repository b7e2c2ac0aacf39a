/*
 * Handles the server reply to a SetUp_Screen submission. A successful reply whose session
 * identifier and return code are both "true" shows a confirm alert with the message and the first
 * returned patient, then marks the submit done. A return code other than "true", an unsuccessful
 * HTTP reply or a network failure resets the submit button and reports the problem. A session
 * identifier other than "true" starts a license check instead.
 */
package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.List;

import app.patient5.PatientInfo;
import app.patient5.PatientResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SetUpResponseCallback implements Callback<PatientResponse> {
    final SetUp_Screen screen;

    SetUpResponseCallback(SetUp_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {

            if(response.body().getSessionIdentifier().equalsIgnoreCase("true")) {

                if (response.body().getReturnCode().equalsIgnoreCase("true")) {

                    PatientInfo user = new PatientInfo();

                    List<PatientInfo> userInfo = response.body().getReturnData();

                    // A null or empty returnData list throws here. The submit button is then reset
                    // and an alert is shown instead of the confirm alert.
                    try {
                        user = userInfo.get(0);

                    } catch (Exception e) {
                        screen.resetSubmitButton();
                        screen.showAlert("Server is not responding. Please try again.");
                        return;
                    }


                    String message = response.body().getMessage();

                    screen.showConfirmAlert(message, user);

                    // The submit is marked done only on this path, after the confirm alert is
                    // shown.
                    screen.markSubmitDone();

                } else {

                    screen.resetSubmitButton();

                    String message = response.body().getMessage();

                    screen.showAlert(message);
                }
            }else{
                // A license check runs with RetryCallback2 wrapping this callback, and the submit
                // button is left as it is.
                Common.LicenseManager.checkLicense(screen, new RetryCallback2(this));
            }
        } else {

            screen.resetSubmitButton();
            screen.showAlert("Server is not responding. Please try again.");

        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {

        screen.resetSubmitButton();
        // A network failure shows a snackbar rather than the alert used for server-side errors.
        SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));

    }
}
