/*
 * Decides where the splash screen goes after the patient session check. When the session
 * identifier and return code are both true, it marks the session active and opens either
 * PassCodeScreen or Home_Screen. Every other outcome hands off to logoutAndRedirect.
 */
package com.brarozo;

import android.content.Intent;

import app.patient3.PatientResponse;
import com.brarozo.PassCodeScreen.PassCodeScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashPassCodeResponse implements Callback<PatientResponse> {
    final Splash_Screen screen;

    SplashPassCodeResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        // The && short-circuits, so the body is read only for a successful status. A false session
        // identifier takes the outer else and leaves the stored session status unchanged.
        if (response.isSuccessful() && response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                app.database.SessionPrefs.setSessionStatus(screen, 1);
                // A stored pass code must be entered before the home screen opens.
                if (app.database.SessionPrefs.getPasscode(screen) != null && !app.database.SessionPrefs.getPasscode(screen).equalsIgnoreCase("")) {
                    Intent intent = new Intent(screen, PassCodeScreen.class);
                    intent.putExtra("From", "Splash_Screen");
                    // The splash is finished, so Back from Home cannot return to it.
                    screen.startActivity(intent);
                    screen.finish();
                } else {
                    Intent intent = new Intent(screen, Home_Screen.class);
                    screen.startActivity(intent);
                    screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    // finishAffinity closes every earlier activity in the task, so Home_Screen is
                    // left as the only screen.
                    screen.finishAffinity();
                }
            } else {
                // When the server rejects the patient, session status 0 is stored before logging
                // out.
                app.database.SessionPrefs.setSessionStatus(screen, 0);
                screen.logoutAndRedirect();
            }
        } else {
            screen.logoutAndRedirect();
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        screen.logoutAndRedirect();
    }
}
