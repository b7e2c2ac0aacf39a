/*
 * Handles the reply to the medication request made from Home_Screen. When the session identifier
 * and return code both read "true", a non-empty list replaces the rows in org_user_medication.
 * When the session identifier is not "true", a license check runs, and HomeRetryCallback fetches
 * again if the license is valid. The progress indicator is dismissed on network failure, on an
 * HTTP error, and after a non-empty or empty list is handled.
 */
package com.brarozo;

import app.medication.Medication;
import app.medication.MedicationResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Stores the medications returned by the API
class HomeResponseCallback implements Callback<MedicationResponse> {
    final Home_Screen screen;

    HomeResponseCallback(Home_Screen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void onFailure(Call<MedicationResponse> call, Throwable t) {
        this.screen.dismissProgress();
    }

    @Override
    public void onResponse(Call<MedicationResponse> call, Response<MedicationResponse> response) {
        if (response.isSuccessful()) {
            // The flags come back as strings and are compared ignoring case, so "TRUE" and "true"
            // both pass.
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    new ArrayList();
                    List<Medication> medicationList = response.body().getReturnData();
                    if (medicationList.size() > 0) {
                        // Deleting first makes the returned list replace the stored medications
                        // instead of adding to them. An empty list skips this branch, so the rows
                        // already stored are kept.
                        this.screen.database.executeSql("delete from org_user_medication");
                        this.screen.database.saveUserMedications(medicationList);
                        this.screen.dismissProgress();
                    } else {
                        this.screen.dismissProgress();
                    }
                }
            } else {
                // On license success HomeRetryCallback calls fetchUserMedications, which makes this
                // request again.
                Common.LicenseManager.checkLicense(this.screen, new HomeRetryCallback(this));
            }
        } else {
            this.screen.dismissProgress();
        }
    }
}
