/*
 * Handles the appointment response sent from the new week view screen. Every outcome dismisses the
 * loading dialog. The confirmation dialog opens only when both the session flag and the return
 * code equal "true", ignoring case. If the session flag is anything else, a license check runs
 * with WeekViewActionCallback.
 */
package com.brarozo;

import Common.LicenseManager;
import app.appointment.AppointmentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewDocWeekViewCallback implements Callback<AppointmentResponse> {
    final New_Doc_WeekView_Screen screen;
    final String label;

    NewDocWeekViewCallback(New_Doc_WeekView_Screen screen, String label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call,
                  Response<AppointmentResponse> response) {
        if (response.isSuccessful()) {
            AppointmentResponse callBackData = response.body();
            String returnData = callBackData.getSessionIdentifier();
            if (returnData.equalsIgnoreCase("true")) {
                String returnCode = callBackData.getReturnCode();
                if (returnCode.equalsIgnoreCase("true")) {
                    // Dismissing first means the confirmation dialog never appears on top of the
                    // loading spinner.
                    screen.loadingDialog.dismiss();
                    screen.showConfirmationDialog();
                } else {
                    // A rejected return code closes the spinner and shows nothing else, so the
                    // user stays on the week view.
                    screen.loadingDialog.dismiss();
                }
            } else {
                screen.loadingDialog.dismiss();
                LicenseManager.checkLicense(screen,
                        new WeekViewActionCallback(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AppointmentResponse> call,
                  Throwable throwable) {
        screen.loadingDialog.dismiss();
    }

}
