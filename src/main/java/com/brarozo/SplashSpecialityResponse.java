package com.brarozo;

import java.util.ArrayList;
import java.util.List;

import Common.ConnectionHelper;
import app.speciality.Speciality;
import app.speciality.SpecialityResponse;

/**
 * Last splash data step: specialities, then checkSessionOrTerms. This reply uses getSessionId and
 * getCode, not the names used by the other replies.
 */
class SplashSpecialityResponse implements o.f_2<SpecialityResponse> {
    final Splash_Screen screen;

    SplashSpecialityResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<SpecialityResponse> call, o.L<SpecialityResponse> response) {
        if (response.c()) {
            if (response.a().getSessionId().equalsIgnoreCase("true")) {
                if (response.a().getCode().equalsIgnoreCase("true")) {
                    List<Speciality> speciality = new ArrayList<>();
                    speciality = response.a().getSpecialities();
                    // An empty list keeps the cached specialities, and a non-empty list replaces
                    // them.
                    if (speciality.size() > 0) {
                        screen.database.execute("delete from org_speciality");
                        screen.database.insertSpecialities(speciality);
                    }
                    screen.checkSessionOrTerms();
                } else {
                    // A false return code empties the cache, but the chain still advances.
                    screen.database.execute("delete from org_speciality");
                    screen.checkSessionOrTerms();
                }
            } else {
                // Resumes from the speciality fetch after the refresh.
                ConnectionHelper.refreshSession(screen, new SplashSpecialityRetryCallback(this));
            }
        }
    }

    /**
     * A network failure skips the specialities so the splash can still finish.
     */
    @Override
    public void a(o.d_2<SpecialityResponse> call, Throwable t) {
        screen.checkSessionOrTerms();
    }
}
