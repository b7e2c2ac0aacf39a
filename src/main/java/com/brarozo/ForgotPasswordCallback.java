/*
 * Handles the reply to a forgot-password request from Forgot_Password_Screen. When the HTTP call
 * succeeds and both the session flag and the return code equal "true" (ignoring case), the server
 * message is shown and the user is sent to Login_Screen. finishAffinity then closes this screen
 * and the activities below it in its task. A false return code shows the message and stays on this
 * screen. HTTP errors and transport failures show a retry snackbar, and every path dismisses the
 * loading dialog.
 */
package com.brarozo;

import Common.AppUtils;
import app.org.OrgPatientResponse;

import android.content.Intent;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordCallback implements Callback<OrgPatientResponse> {
    final Forgot_Password_Screen screen;

    ForgotPasswordCallback(Forgot_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<OrgPatientResponse> call, Response<OrgPatientResponse> response) {
        if (response.isSuccessful()) {
            String alertMsg;

            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    alertMsg = response.body().getMessage();
                    AppUtils.showMessage(alertMsg, screen);
                    Intent intent = new Intent(screen, Login_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    screen.startActivity(intent);
                    // The transition must follow startActivity directly to replace the default
                    // enter and exit animations.
                    screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    screen.loadingDialog.dismiss();
                    screen.finishAffinity();
                } else {
                    alertMsg = response.body().getMessage();
                    AppUtils.showMessage(alertMsg, screen);
                    screen.loadingDialog.dismiss();
                }
            } else {
                // A false session flag only closes the dialog, with no message and no license
                // check.
                screen.loadingDialog.dismiss();
            }
        } else {
            screen.loadingDialog.dismiss();
            SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<OrgPatientResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
        SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
    }
}
