package Common;

import android.app.Activity;

import app.device2.AppIdentifierResponse;
import app.database.SessionPrefs;
import o.L;

final class FootprintCallback implements o.f_2<AppIdentifierResponse> {

    final Activity activity;

    FootprintCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o.d_2<AppIdentifierResponse> call, L<AppIdentifierResponse> response) {

        // When response.c() is false the stored flag is left unchanged.
        if (response.c()) {
            if (response.a().getAppIdentifier().equalsIgnoreCase("true")) {
                SessionPrefs.setFootprintRegistered(activity, 1);
                if (AppUtils.isNetworkAvailable(activity)) {
                    // An accepted footprint leads straight on to a session token request, but only
                    // while a network is available.
                    LicenseManager.requestSessionToken(activity);
                }
            } else {
                SessionPrefs.setFootprintRegistered(activity, 0);
            }
        }
    }

    @Override
    public void a(o.d_2<AppIdentifierResponse> call, Throwable t) {
        // Resetting to 0 makes the next checkLicense send the footprint again.
        SessionPrefs.setFootprintRegistered(activity, 0);
    }
}
