/*
 * Handles the server's reply to a request that enables a medication on Reminders_Screen, for the
 * medication id it is given. When the reply succeeds and both flags are "true", it shows a
 * message, clears the screen's events, redraws its calendar, reloads medications and clears
 * AppUtils.needsRefresh. When the session flag is not "true", it checks the license, passing a
 * ReminderActionCallback that wraps this callback. Every path, network failure included, dismisses
 * the screen's loadingDialog.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.patient7.PatientResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MedicationEnableCallback implements Callback<PatientResponse> {
    final Reminders_Screen screen;
    final String medicationId;

    MedicationEnableCallback(Reminders_Screen reminders_Screen, String str) {
        this.screen = reminders_Screen;
        this.medicationId = str;
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable throwable) {
        this.screen.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {
            // sessionIdentifier is tested before returnCode; any value other than "true", in any
            // case, takes the license path below.
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.showMessage("Medication Enabled Successfully.", this.screen);
                    this.screen.loadingDialog.dismiss();
                    this.screen.events.clear();
                    this.screen.weekView.notifyDatasetChanged();
                    this.screen.loadMedications();
                    AppUtils.needsRefresh = false;
                    return;
                }
                SnackbarManager.show(Snackbar.with(this.screen)
                        .text("Failed to Enable Medication. Please try again."));
                this.screen.loadingDialog.dismiss();
                return;
            }
            this.screen.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.screen, new ReminderActionCallback(this));
        } else {
            this.screen.loadingDialog.dismiss();
        }
    }
}
