/*
 * Refreshes the profile screen from the server's patient list. With HTTP success, a session id of
 * "true" and a code of "true", a non-empty list replaces every row of the local patient table
 * before the screen reloads from the database. An empty list leaves the table alone but still
 * reloads. A session id other than "true" starts a license check, and the loading dialog is closed
 * on every path.
 */
package com.brarozo;

import app.patient2.PatientProfile;
import app.patient2.PatientResponse;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileSyncCallback implements Callback<PatientResponse> {

    final Profile_Screen screen;

    ProfileSyncCallback(Profile_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    List<PatientProfile> profiles = response.body().getPatients();
                    if (profiles.size() > 0) {
                        // The delete comes before the save, so the table then holds only the newly
                        // received profiles.
                        screen.database.executeSql("delete from org_patient_master");
                        screen.database.savePatientProfile(profiles);
                    }
                    screen.loadPatientFromDb();
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new InvestigationRetryListener(this));
            }
        }
        screen.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
