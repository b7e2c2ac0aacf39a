/*
 * Retrofit callback for an appointment request made from Doc_Week_View_Screen. A successful reply
 * shows the screen's confirmation dialog only when both the session flag and the return code equal
 * "true", ignoring case. Every other outcome, including a network failure, just closes the HUD.
 * Since each branch dismisses loadingDialog, the screen must set it before the request is
 * enqueued.
 */
package com.brarozo;

import Common.LicenseManager;
import app.appointment.AppointmentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply for Doc_Week_View_Screen. A session flag other than "true" runs the license
 * check with ScheduleRefreshCallback after closing the HUD.
 */
class Doc_Week_View_Callback implements Callback<AppointmentResponse> {
    final Doc_Week_View_Screen screen;
    final String scheduleId;

    Doc_Week_View_Callback(Doc_Week_View_Screen screen_, String scheduleId_) {
        screen = screen_;
        scheduleId = scheduleId_;
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response) {
        if (response.isSuccessful()) {
            String sessionFlag = response.body().getSessionIdentifier();
            if (sessionFlag.equalsIgnoreCase("true")) {
                String responseCode = response.body().getReturnCode();
                if (responseCode.equalsIgnoreCase("true")) {
                    screen.loadingDialog.dismiss();
                    screen.showConfirmationDialog();
                } else {
                    screen.loadingDialog.dismiss();
                }
            } else {
                screen.loadingDialog.dismiss();
                // The callback passes itself, so the refresh callback can reach both screen and
                // scheduleId.
                LicenseManager.checkLicense(screen, new ScheduleRefreshCallback(this));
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
