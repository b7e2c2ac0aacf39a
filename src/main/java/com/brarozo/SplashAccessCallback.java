package com.brarozo;

import Common.AppUtils;
import app.device2.AppIdentifierResponse;
import app.database.SessionPrefs;

/**
 * Stores app access as 1 or 0 from the identifier flag. The app goes on to send the session token
 * only when access is granted and the device is online.
 */
class SplashAccessCallback implements o.f_2<AppIdentifierResponse> {
    final Splash_Screen screen;

    SplashAccessCallback(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<AppIdentifierResponse> call,
                  o.L<AppIdentifierResponse> response) {
        if (response.c()) {
            if (response.a().getAppIdentifier()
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
    public void a(o.d_2<AppIdentifierResponse> call,
                  Throwable throwable) {
        // A request failure also counts as no access, and the exit alert shows the exception
        // message.
        SessionPrefs.setFootprintRegistered(screen, 0);
        screen.showExitAlert(throwable.getMessage());
    }
}
