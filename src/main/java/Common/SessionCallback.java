package Common;

import android.app.Activity;

import app.device.SessionResponse;
import app.database.SessionPrefs;
import o.L;

final class SessionCallback implements o.f_2<SessionResponse> {

    final Activity activity;

    SessionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o.d_2<SessionResponse> call, L<SessionResponse> response) {

        if (response.c()) {
            // A token is stored and the license treated as valid only when both status fields
            // equal "true", ignoring case.
            if (response.a().getStatus().equalsIgnoreCase("true") && response.a().getLicenseStatus().equalsIgnoreCase("true")) {
                String sessionKey = response.a().getSessionToken();
                SessionPrefs.setSessionToken(activity, sessionKey);
                SessionPrefs.setLicenseExpired(activity, "false");
                if (LicenseManager.licenseCallback != null) {
                    LicenseManager.licenseCallback.onLicenseValid();
                }
            } else {
                // The caller receives error() before the stored token and flags change below.
                if (LicenseManager.licenseCallback != null) {
                    LicenseManager.licenseCallback.error();
                }
                // A status of "false" takes precedence over the license status: the token is
                // cleared and the license is not marked expired.
                if (response.a().getStatus().equalsIgnoreCase("false")) {
                    SessionPrefs.setSessionToken(activity, "");
                    SessionPrefs.setLicenseExpired(activity, "false");
                    LicenseManager.showLicenseMessage(response.a().getMessage(), activity);

                } else if (response.a().getLicenseStatus().equalsIgnoreCase("false")) {
                    // An expired license still stores the returned token and message, with the
                    // expired flag set to "true".
                    String sessionKey = response.a().getSessionToken();
                    String rslt_msg = response.a().getMessage();
                    SessionPrefs.setSessionToken(activity, sessionKey);
                    SessionPrefs.setLicenseMessage(activity, rslt_msg);
                    SessionPrefs.setLicenseExpired(activity, "true");
                    LicenseManager.showLicenseMessage("Your license for this app has expired.", activity);
                }
            }
        }
    }

    @Override
    public void a(o.d_2<SessionResponse> call, Throwable t) {
        // A failed call clears the token but never notifies licenseCallback.
        SessionPrefs.setSessionToken(activity, "");
        SessionPrefs.setLicenseExpired(activity, "false");
    }
}
