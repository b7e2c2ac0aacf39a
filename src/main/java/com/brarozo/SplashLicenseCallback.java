/*
 * Handles the splash session and license response and chooses one of three outcomes. If both the
 * return code and the license status are "true", it stores the session id, marks the license as
 * not expired and fetches organisations when online. A return code of "false" clears the token and
 * shows the server's message in an exit alert. A license status of "false" stores the token and
 * the license message, marks the license expired and shows an expiry alert.
 */
package com.brarozo;

import Common.AppUtils;
import app.device.SessionResponse;
import app.database.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashLicenseCallback implements Callback<SessionResponse> {
    final Splash_Screen screen;

    SplashLicenseCallback(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<SessionResponse> call,
                  Response<SessionResponse> response) {
        if (response.isSuccessful()) {
            SessionResponse data = response.body();
            // Branch order decides mixed cases. With return code "false" and license status
            // "false", the second branch runs, so the token is cleared and the license is not
            // marked expired. Values matching no branch, such as return code "true" with license
            // status "maybe", do nothing.
            if (data.getReturnCode().equalsIgnoreCase("true")
                    && data.getLicenseStatus().equalsIgnoreCase("true")) {
                String sessionId = data.getSessionId();
                SessionPrefs.setSessionToken(screen,
                        sessionId);
                // The expiry flag is stored as the string "false" or "true", not as a boolean.
                SessionPrefs.setLicenseExpired(screen,
                        "false");
                boolean isConnected = AppUtils
                        .isNetworkAvailable(screen);
                if (isConnected) {
                    screen.fetchOrgs();
                } else {
                    String message = "No Internet available.Please try again later.";
                    screen.showFatalAlert(message);
                }
            } else if (data.getReturnCode().equalsIgnoreCase(
                    "false")) {
                SessionPrefs.setSessionToken(screen,
                        "");
                SessionPrefs.setLicenseExpired(screen,
                        "false");
                String message = data.getMessage();
                screen.showExitAlert(message);
            } else if (data.getLicenseStatus().equalsIgnoreCase(
                    "false")) {
                String sessionId = data.getSessionId();
                String licenseMessage = data.getMessage();
                SessionPrefs.setSessionToken(screen,
                        sessionId);
                SessionPrefs.setLicenseMessage(screen,
                        licenseMessage);
                SessionPrefs.setLicenseExpired(screen,
                        "true");
                screen.showExitAlert("Your license for this app has expired.");
            }
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call,
                  Throwable throwable) {
        // A transport failure clears the token and shows the exception message prefixed with
        // "SSN:-  ".
        SessionPrefs.setSessionToken(screen, "");
        SessionPrefs.setLicenseExpired(screen, "false");
        screen.showExitAlert("SSN:-  " + throwable.getMessage());
    }
}
