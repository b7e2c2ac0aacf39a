package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.patient7.PatientResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to enabling a reminder on Medications_Screen: success reloads the list (the
 * reload arms the reminder's alarms again), a false code shows a snackbar, an invalid session
 * renews it and retries through MedicationActionRetryCallback.
 */
class EnableMedicationCallback implements Callback<PatientResponse> {
    final Medications_Screen screen;
    final String medicationId;

    EnableMedicationCallback(Medications_Screen screen, String medicationId) {
        this.screen = screen;
        this.medicationId = medicationId;
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable throwable) {
        screen.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        screen.progressDialog.dismiss();
        if (!response.isSuccessful()) {
            return;
        }
        if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                AppUtils.showMessage("Medication Enabled Successfully.", screen);
                screen.loadMedications();
            } else {
                SnackbarManager.show(Snackbar.with(screen).text("Failed to Enable Medication. Please try again."));
            }
        } else {
            LicenseManager.checkLicense(screen, new MedicationActionRetryCallback(this));
        }
    }
}
