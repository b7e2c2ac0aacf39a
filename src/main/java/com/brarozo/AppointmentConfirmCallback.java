/*
 * Handles the server's reply to an appointment confirmation sent from My_Appointments_Screen. It
 * keeps the screen and the appointment id so that the same confirmation can be sent again. A
 * successful HTTP reply is checked first for the session flag and then for the return code, each
 * compared with "true" ignoring case. Only when both pass is the list reloaded and a snackbar
 * shown. A failed session flag starts a license check with an AppointmentRetryCallback built
 * around this object.
 */
package com.brarozo;

import Common.LicenseManager;
import app.appointment2.AppointmentResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppointmentConfirmCallback implements Callback<AppointmentResponse> {
    final My_Appointments_Screen screen;
    final String appointmentId;

    AppointmentConfirmCallback(My_Appointments_Screen screen, String appointmentId) {
        this.screen = screen;
        this.appointmentId = appointmentId;
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    screen.loadingDialog.dismiss();
                    screen.loadAppointments();
                    SnackbarManager.show(Snackbar.with(screen).text("Appointment Confirmed."));
                } else {
                    SnackbarManager.show(Snackbar.with(screen).text("Appointment Confirmation failed. Please try again."));
                    screen.loadingDialog.dismiss();
                }
            } else {
                screen.loadingDialog.dismiss();
                LicenseManager.checkLicense(screen, new AppointmentRetryCallback(this));
            }
        } else {
            // A non-success HTTP status only closes the dialog, with no message, unlike the failed
            // return code above.
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AppointmentResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
