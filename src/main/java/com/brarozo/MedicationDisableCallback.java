/*
 * Handles the server's answer to a disable request. A network failure, a non-2xx reply and a false
 * return code each dismiss the dialog and show the same retry snackbar. Only a reply whose session
 * identifier is not "true" goes to the licence check, with this callback handed whole to
 * MedicationsCallback.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.lookup.LookupResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to disabling a reminder on Medications_Screen: success reloads the list (the
 * reload cancels the reminder's alarms), a false code shows a snackbar, an invalid session renews
 * it and retries through MedicationsCallback.
 */
class MedicationDisableCallback implements Callback<LookupResponse> {
    final Medications_Screen screen;
    /**
     * Kept with the screen on this callback, which is passed whole to the retry callback.
     */
    final String medicationId;

    MedicationDisableCallback(Medications_Screen screen, String medicationId) {
        this.screen = screen;
        this.medicationId = medicationId;
    }

    @Override
    public void onFailure(Call<LookupResponse> call, Throwable throwable) {
        screen.progressDialog.dismiss();
        SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
    }

    @Override
    public void onResponse(Call<LookupResponse> call, Response<LookupResponse> response) {
        // The dialog is dismissed before any branch, so every reply ends the wait.
        screen.progressDialog.dismiss();
        if (!response.isSuccessful()) {
            SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
            return;
        }
        // Compared case-insensitively; any value other than "true" is treated as an expired
        // session, not as a failure.
        if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                AppUtils.showMessage("Medication Disabled Successfully.", screen);
                // Reloading runs scheduleReminders again, which cancels alarms for the now
                // inactive reminder.
                screen.loadMedications();
            } else {
                SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
            }
        } else {
            LicenseManager.checkLicense(screen, new MedicationsCallback(this));
        }
    }
}
