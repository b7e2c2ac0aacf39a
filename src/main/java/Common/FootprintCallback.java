/*
 * Receives the reply to the device registration call that LicenseManager makes, and decides
 * whether the license check goes on. The registration flag it stores is what
 * LicenseManager.checkLicense reads on later runs: 0 sends the registration again, and 1 goes
 * straight to a session token request.
 */
package Common;

import android.app.Activity;

import app.device2.AppIdentifierResponse;
import app.database.SessionPrefs;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

final class FootprintCallback implements Callback<AppIdentifierResponse> {

    final Activity activity;

    FootprintCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppIdentifierResponse> call, Response<AppIdentifierResponse> response) {

        // When response.isSuccessful() is false the stored flag is left unchanged; every way that
        // does not lead on to the session token request reports an error.
        if (response.isSuccessful()) {
            // The comparison ignores case, so "True" or "TRUE" also count as a registered device.
            if (response.body().getAppIdentifier().equalsIgnoreCase("true")) {
                SessionPrefs.setFootprintRegistered(activity, 1);
                if (AppUtils.isNetworkAvailable(activity)) {
                    LicenseManager.requestSessionToken(activity);
                } else {
                    LicenseManager.notifyError();
                }
            } else {
                SessionPrefs.setFootprintRegistered(activity, 0);
                LicenseManager.notifyError();
            }
        } else {
            LicenseManager.notifyError();
        }
    }

    @Override
    public void onFailure(Call<AppIdentifierResponse> call, Throwable t) {
        // Storing 0 here makes the next checkLicense send the registration again instead of asking
        // for a token.
        SessionPrefs.setFootprintRegistered(activity, 0);
        LicenseManager.notifyError();
    }
}
