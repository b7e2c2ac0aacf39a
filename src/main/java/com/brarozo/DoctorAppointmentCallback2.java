/*
 * Handles the server reply to an appointment request. A successful HTTP reply with return code
 * "true" closes the loading dialog, sets a reminder and shows a confirmation. Any other return
 * code shows the server's failure message instead. A non-successful HTTP reply starts a license
 * check with a retry listener, and a network failure shows a generic error.
 */
package com.brarozo;

import app.appointment.response.AppointmentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorAppointmentCallback2 implements Callback<AppointmentResponse> {

    final Doctor_Appointment_Screen screen;
    final String firstArg;
    final String secondArg;

    DoctorAppointmentCallback2(Doctor_Appointment_Screen activity, String first, String second) {
        this.screen = activity;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                screen.loadingDialog.dismiss();

                screen.setReminder();

                screen.showConfirmation();
            } else {
                screen.loadingDialog.dismiss();
                Common.AppUtils.showMessage(response.body().getFailureMessage(), screen);
            }
        } else {
            // The retry goes through a license check; DoctorAppointmentRetryListener receives this
            // callback object.
            Common.LicenseManager.checkLicense(screen, new DoctorAppointmentRetryListener(this));
        }
    }

    @Override
    public void onFailure(Call<AppointmentResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
        Common.AppUtils.showMessage(screen.getString(R.string.WentWrong), screen);
    }
}
