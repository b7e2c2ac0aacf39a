/*
 * Gets a push messaging registration id, reusing one from shared preferences when it was stored
 * under the current version code. register first checks Google Play services, then either passes
 * the cached id to the callback or starts a TokenTask, which fetches an id off the main thread,
 * saves it through storeRegistrationId and reports through the same callback. The gcm and
 * registrationId fields are package-visible because TokenTask reads and sets them.
 */
package Common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmHelper {

    String senderId;
    GoogleCloudMessaging gcm;
    String registrationId;
    private Activity activity;

    public GcmHelper(Activity activity, String senderId) {
        this.activity = activity;
        this.senderId = senderId;
        gcm = GoogleCloudMessaging.getInstance(activity);
    }

    private void registerInBackground(RegistrationCallback callback) {
        new TokenTask(this, callback).execute(null, null, null);
    }

    /**
     * Returns "" when no id is stored or when it was saved under another version code, and
     * register treats "" as a cue to fetch a new one.
     */
    private String getStoredRegistrationId(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // A missing version entry reads as Integer.MIN_VALUE, which fails the comparison unless
        // the current version code is that same value.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        if (registeredVersion != getAppVersion(context)) {
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getGcmPreferences(Context context) {
        return getContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private Activity getActivity() {
        return activity;
    }

    final Context getContext() {
        return activity;
    }

    /**
     * Without Play services nothing is fetched and the callback is never called. A cached id
     * reaches onRegistered with false as the new-registration flag.
     */
    public void register(RegistrationCallback callback) {
        if (checkPlayServices()) {
            registrationId = getStoredRegistrationId(getContext());
            if (registrationId.isEmpty()) {
                registerInBackground(callback);
            } else {
                callback.onRegistered(registrationId, false);
            }
        }
    }

    /**
     * Saves the version code with the id so getStoredRegistrationId drops the id after an app
     * update. commit writes synchronously, and the shown caller runs on TokenTask's worker thread.
     */
    final void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.commit();
    }

    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            // Only errors the user can resolve get the Play services dialog, but every failure
            // returns false.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode,
                        getActivity(),
                        9000)
                        .show();
            }
            return false;
        }
        return true;
    }

    /**
     * onError has an empty default, so a subclass need only override onRegistered.
     */
    public static abstract class RegistrationCallback {

        public abstract void onRegistered(String regId, boolean newRegistration);

        public void onError(String ex) {
        }
    }
}
