package com.brarozo;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the local medication table only when status and success are both "true" in any case and
 * the list is non-empty. An empty list keeps the old rows, and request failures are ignored.
 */
class HomeMedicationCallback implements o.f_2<app.medication.MedicationResponse> {
    final Home_Screen homeScreen;

    HomeMedicationCallback(Home_Screen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void a(o.d_2<app.medication.MedicationResponse> call, o.L<app.medication.MedicationResponse> response) {
        if (response.c()) {
            String result = response.a().getStatus();
            if (result.equalsIgnoreCase("true")) {
                String calc_res = response.a().getSuccess();
                if (calc_res.equalsIgnoreCase("true")) {
                    List medication_list = new ArrayList<>();
                    medication_list = response.a().getMedicationList();
                    homeScreen.handleResult("home", "medication_list.size() ", medication_list.size()+"");
                    if (medication_list.size() > 0) {
                        //store medication_list onto local medication master database
                        homeScreen.database.executeQuery("delete from org_medication");
                        homeScreen.database.insertMedications(medication_list);
                    }

                }
            } else {
                // Any status other than "true" goes to the shared invalid-status handling.
                Common.StatusHandler.handleInvalidStatus(homeScreen, new MedicationSessionListener(this));
            }
        }
    }

    @Override
    public void a(o.d_2<app.medication.MedicationResponse> call, Throwable t) {
        //no error handling;
    }
}
