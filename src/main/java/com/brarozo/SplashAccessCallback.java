/*
 * Handles the splash screen's app identifier check. "true", ignoring case, records footprint
 * registration as 1 and sends the session token if a network is available, or shows a fatal alert
 * if not. Any other value or a transport failure records 0 and shows an exit alert. An
 * unsuccessful HTTP status changes nothing.
 */
package com.brarozo;

import Common.AppUtils;
import app.device2.AppIdentifierResponse;
import app.database.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashAccessCallback implements Callback<AppIdentifierResponse> {
    final Splash_Screen screen;

    SplashAccessCallback(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<AppIdentifierResponse> call,
                  Response<AppIdentifierResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getAppIdentifier()
                    .equalsIgnoreCase("true")) {
                SessionPrefs.setFootprintRegistered(screen, 1);
                if (AppUtils.isNetworkAvailable(
                        screen)) {
                    screen.sendSessionToken();
                } else {
                    String message = "No Internet available.Please try again later.";
                    screen.showFatalAlert(message);
                }
            } else {
                SessionPrefs.setFootprintRegistered(screen, 0);
                String message = "You can not access the application. Please contact support.";
                screen.showExitAlert(message);
            }
        }
    }

    @Override
    public void onFailure(Call<AppIdentifierResponse> call,
                  Throwable throwable) {
        SessionPrefs.setFootprintRegistered(screen, 0);
        // The throwable's own message is shown as is, and for some exceptions getMessage returns
        // null.
        screen.showExitAlert(throwable.getMessage());
    }
}
