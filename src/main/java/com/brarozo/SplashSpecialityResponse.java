/*
 * Splash step that refreshes the cached specialities and then calls checkSessionOrTerms. A true
 * code with entries replaces org_speciality, and a false code empties the table. A network failure
 * keeps the table but still continues. An expired session runs a license check whose
 * SplashSpecialityRetryCallback calls fetchSpecialities again.
 */
package com.brarozo;

import java.util.List;

import Common.LicenseManager;
import app.speciality.Speciality;
import app.speciality.SpecialityResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashSpecialityResponse implements Callback<SpecialityResponse> {
    final Splash_Screen screen;

    SplashSpecialityResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {
        // A non-2xx status stops the chain here, without a retry.
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    List<Speciality> speciality = response.body().getSpecialities();
                    // An empty list keeps the previously cached speciality rows.
                    if (speciality.size() > 0) {
                        screen.database.executeSql("delete from org_speciality");
                        screen.database.saveSpecialities(speciality);
                    }
                    screen.checkSessionOrTerms();
                } else {
                    screen.database.executeSql("delete from org_speciality");
                    screen.checkSessionOrTerms();
                }
            } else {
                LicenseManager.checkLicense(screen, new SplashSpecialityRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<SpecialityResponse> call, Throwable t) {
        screen.checkSessionOrTerms();
    }
}
