/*
 * Settles the license check from the session token reply. When returnCode and licenseStatus are
 * both "true" (any case), it stores the session id, clears the expired flag and calls
 * onLicenseValid. Otherwise it calls error. A returnCode of "false" then clears the token and
 * shows the server's message. A licenseStatus of "false" instead keeps the session id, saves the
 * server's message, marks the license expired and shows a fixed expiry notice.
 */
package Common;

import android.app.Activity;

import app.device.SessionResponse;
import app.database.SessionPrefs;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

final class SessionCallback implements Callback<SessionResponse> {

    final Activity activity;

    SessionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {

        if (response.isSuccessful()) {
            if (response.body().getReturnCode().equalsIgnoreCase("true") && response.body().getLicenseStatus().equalsIgnoreCase("true")) {
                String sessionKey = response.body().getSessionId();
                SessionPrefs.setSessionToken(activity, sessionKey);
                SessionPrefs.setLicenseExpired(activity, "false");
                if (LicenseManager.licenseCallback != null) {
                    LicenseManager.licenseCallback.onLicenseValid();
                }
            } else {
                if (LicenseManager.licenseCallback != null) {
                    LicenseManager.licenseCallback.error();
                }
                // returnCode is tested first, so when both fields are "false" this branch runs and
                // the license is not marked expired.
                if (response.body().getReturnCode().equalsIgnoreCase("false")) {
                    SessionPrefs.setSessionToken(activity, "");
                    SessionPrefs.setLicenseExpired(activity, "false");
                    LicenseManager.showLicenseMessage(response.body().getMessage(), activity);

                } else if (response.body().getLicenseStatus().equalsIgnoreCase("false")) {
                    String sessionKey = response.body().getSessionId();
                    String rslt_msg = response.body().getMessage();
                    SessionPrefs.setSessionToken(activity, sessionKey);
                    SessionPrefs.setLicenseMessage(activity, rslt_msg);
                    SessionPrefs.setLicenseExpired(activity, "true");
                    LicenseManager.showLicenseMessage("Your license for this app has expired.", activity);
                }
            }
        } else {
            // An HTTP error status only reports the error, and the stored token and flags stay as
            // they were.
            LicenseManager.notifyError();
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        // A failed call clears the token and reports the failure, so the waiting screen can stop.
        SessionPrefs.setSessionToken(activity, "");
        SessionPrefs.setLicenseExpired(activity, "false");
        LicenseManager.notifyError();
    }
}
