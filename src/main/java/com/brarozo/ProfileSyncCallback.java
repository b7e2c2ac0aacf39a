package com.brarozo;

import app.patient2.PatientProfile;
import app.patient2.PatientResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the local patient table from the server, then reloads the profile from the database.
 */
class ProfileSyncCallback implements o.f_2<PatientResponse> {

    final Profile_Screen screen;

    ProfileSyncCallback(Profile_Screen activity) {
        this.screen = activity;
    }

    @Override
    public void a(o.d_2<PatientResponse> call, o.L<PatientResponse> response) {
        if (response.c()) {
            if (response.a().getSessionId().equalsIgnoreCase("true")) {
                if (response.a().getCode().equalsIgnoreCase("true")) {
                    List<PatientProfile> profiles = new ArrayList<>();
                    profiles = response.a().getPatients();
                    // An empty list keeps the stored patients instead of wiping them.
                    if (profiles.size() > 0) {
                        // Old rows are deleted first, so the insert replaces the table instead of
                        // adding duplicates.
                        screen.database.execSql("delete from org_patient_master");
                        screen.database.insertPatientProfiles(profiles);
                    }
                    screen.loadPatientFromDb();
                }
            } else {
                Common.ConnectionHelper.handleFailure(screen, new InvestigationRetryListener(this));
            }
        }
        // Dismissed on every reply, including the retry path.
        screen.loadingDialog.dismiss();
    }

    @Override
    public void a(o.d_2<PatientResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
