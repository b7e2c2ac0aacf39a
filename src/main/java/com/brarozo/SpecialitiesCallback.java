/*
 * Handles the speciality list response for Select_Org_Screen, and every path dismisses its loading
 * dialog. When both the session and code flags equal "true" and the list is non-empty, the
 * org_speciality table is cleared and then refilled. An empty list therefore keeps the previously
 * stored rows. Every branch except a failed session flag then calls goToNextScreen. That branch
 * instead passes a RefreshCompletionListener wrapping this callback to
 * LicenseManager.checkLicense.
 */
package com.brarozo;

import app.speciality.Speciality;
import app.speciality.SpecialityResponse;

import Common.LicenseManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SpecialitiesCallback implements Callback<SpecialityResponse> {
    final Select_Org_Screen screen;

    SpecialitiesCallback(Select_Org_Screen select_org_screen) {
        screen = select_org_screen;
    }

    @Override
    public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    List<Speciality> specialities = response.body().getSpecialities();
                    if (specialities.size() > 0) {
                        // The delete runs before the save, so afterwards the table holds only the
                        // rows from this response.
                        screen.database.executeSql("delete from org_speciality");
                        screen.database.saveSpecialities(specialities);
                    }
                    screen.loadingDialog.dismiss();
                    screen.goToNextScreen();
                } else {
                    screen.loadingDialog.dismiss();
                    screen.goToNextScreen();
                }
            } else {
                screen.loadingDialog.dismiss();
                LicenseManager.checkLicense(
                        screen,
                        new RefreshCompletionListener(
                                this));
            }
        } else {
            screen.loadingDialog.dismiss();
            screen.goToNextScreen();
        }
    }

    @Override
    public void onFailure(Call<SpecialityResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
        screen.goToNextScreen();
    }
}
