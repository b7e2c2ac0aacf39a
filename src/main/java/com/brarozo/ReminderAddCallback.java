package com.brarozo;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import Common.AppUtils;
import Common.LicenseManager;
import app.medicine2.MedicineResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outcome of adding a reminder. Success calls onSubmitSuccess. A false return code (with a
 * snackbar), an error reply or a failed call calls onSubmitFailure, which unlocks the form.
 */
class ReminderAddCallback implements Callback<MedicineResponse> {
    final Add_Reminder_Screen screen;

    ReminderAddCallback(Add_Reminder_Screen add_Reminder_Screen) {
        this.screen = add_Reminder_Screen;
    }

    @Override
    public void onResponse(Call<MedicineResponse> call, Response<MedicineResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.showMessage("Reminder Added Successfully.", this.screen);
                    this.screen.onSubmitSuccess();
                } else {
                    SnackbarManager.show(Snackbar.with(this.screen).text("Reminder Submission failed. Please try again."));
                    this.screen.onSubmitFailure();
                }
            } else {
                // A failed session check renews the session and resubmits through
                // submitNewMedication; if renewal fails, the retry listener unlocks the form.
                LicenseManager.checkLicense(this.screen, new ReminderAddRetryListener(this));
            }
        } else {
            this.screen.onSubmitFailure();
        }
    }

    @Override
    public void onFailure(Call<MedicineResponse> call, Throwable t) {
        this.screen.onSubmitFailure();
    }
}
