/*
 * Retrofit callback for an appointment update from Doctor_Appointment_Screen; it holds the token
 * so the request can be repeated. When the session identifier and return code are both true, it
 * sets the reminder and then shows the confirmation. A false return code shows the server's
 * failure message.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.appointment.AppointmentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppointmentUpdateResponse implements Callback<AppointmentResponse> {
    final Doctor_Appointment_Screen screen;
    final String token;

    AppointmentUpdateResponse(Doctor_Appointment_Screen screen, String token) {
        this.screen = screen;
        this.token = token;
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    screen.loadingDialog.dismiss();
                    screen.setReminder();
                    screen.showConfirmation();
                } else {
                    screen.loadingDialog.dismiss();
                    AppUtils.showMessage(response.body().getFailureMessage(), screen);
                }
            } else {
                // This path leaves the loading dialog open; AppointmentRetryCallback2 dismisses it
                // after the license check succeeds or fails.
                LicenseManager.checkLicense(screen, new AppointmentRetryCallback2(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AppointmentResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
