package com.brarozo;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the local medication table only when the session identifier and return code are both "true" in any case and
 * the list is non-empty. An empty list keeps the old rows, and request failures are ignored.
 */
class HomeMedicationCallback implements Callback<app.medications.MedicationsResponse> {
    final Home_Screen homeScreen;

    HomeMedicationCallback(Home_Screen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onResponse(Call<app.medications.MedicationsResponse> call, Response<app.medications.MedicationsResponse> response) {
        if (response.isSuccessful()) {
            String result = response.body().getSessionIdentifier();
            if (result.equalsIgnoreCase("true")) {
                String calc_res = response.body().getReturnCode();
                if (calc_res.equalsIgnoreCase("true")) {
                    List medication_list = response.body().getReturnData();
                    Common.AppUtils.log("home", "medication_list.size() ", medication_list.size()+"");
                    if (medication_list.size() > 0) {
                        //store medication_list onto local medication master database
                        homeScreen.database.executeSql("delete from org_medication");
                        homeScreen.database.saveMedications(medication_list);
                    }

                }
            } else {
                // Any session identifier other than "true" goes to the shared invalid-status handling.
                Common.LicenseManager.checkLicense(homeScreen, new Reminders_Refresh_Callback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<app.medications.MedicationsResponse> call, Throwable t) {
        //no error handling;
    }
}
