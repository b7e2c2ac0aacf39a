package com.brarozo;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the local medication table only when status and success are both "true" in any case and
 * the list is non-empty. An empty list keeps the old rows, and request failures are ignored.
 */
class HomeMedicationCallback implements Callback<app.medication.MedicationResponse> {
    final Home_Screen homeScreen;

    HomeMedicationCallback(Home_Screen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onResponse(Call<app.medication.MedicationResponse> call, Response<app.medication.MedicationResponse> response) {
        if (response.isSuccessful()) {
            String result = response.body().getStatus();
            if (result.equalsIgnoreCase("true")) {
                String calc_res = response.body().getSuccess();
                if (calc_res.equalsIgnoreCase("true")) {
                    List medication_list = new ArrayList<>();
                    medication_list = response.body().getMedicationList();
                    homeScreen.handleResult("home", "medication_list.size() ", medication_list.size()+"");
                    if (medication_list.size() > 0) {
                        //store medication_list onto local medication master database
                        homeScreen.database.executeSql("delete from org_medication");
                        homeScreen.database.saveMedications(medication_list);
                    }

                }
            } else {
                // Any status other than "true" goes to the shared invalid-status handling.
                Common.LicenseManager.checkLicense(homeScreen, new MedicationSessionListener(this));
            }
        }
    }

    @Override
    public void onFailure(Call<app.medication.MedicationResponse> call, Throwable t) {
        //no error handling;
    }
}
