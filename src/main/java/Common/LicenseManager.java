/*
 * Runs the app's license check against the server through ApiClient. checkLicense keeps the
 * caller's LicenseCallback in a static field, then sends a device registration when the stored
 * footprint flag is 0, or a session token request otherwise. FootprintCallback and SessionCallback
 * handle the replies, and a successful registration leads on to requestSessionToken. Each path
 * ends by calling onLicenseValid or error on the stored callback when one is set, and some
 * refusals also show a blocking dialog. Because the field is static, a new checkLicense replaces
 * the callback an unfinished earlier check would notify.
 */
package Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

import app.ApiClient;
import app.device2.DeviceInfo;
import app.database.SessionPrefs;

import com.google.gson.Gson;

public class LicenseManager {

    /**
     * Read by both Retrofit callbacks in this package. It can be null, so each use checks it
     * first.
     */
    public static LicenseCallback licenseCallback;

    /**
     * Package entry point used by FootprintCallback once the device counts as registered.
     */
    static void requestSessionToken(Activity activity) {
        sendSessionToken(activity);
    }

    /**
     * @param activity
     * @apiNote Method use for register Device on Server
     */

    private static void sendFootprint(Activity activity) {

        // The values start empty, so if a lookup throws part way through, whatever was read before
        // it is still sent.
        String os_ver = "";

        String android_id = "";

        String ip_address = "";

        try {

            os_ver = Build.VERSION.RELEASE;

            android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // formatIpAddress turns the int address of the Wi-Fi connection into dotted text.
            ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        } catch (Exception e) {

            e.printStackTrace();

        }

        DeviceInfo DeviceInfo = new DeviceInfo();
        DeviceInfo.setAiCode(AppUtils.AI_Code);
        DeviceInfo.setDeviceType("ANDROID");
        DeviceInfo.setDeviceOs("android");
        DeviceInfo.setDeviceOsVersion(os_ver);
        DeviceInfo.setDeviceUniqueId(android_id);
        DeviceInfo.setDeviceIp(ip_address);

        Gson gson = new Gson();
        gson.toJson(DeviceInfo);

        // The reply arrives later in FootprintCallback. The two fixed strings are passed along
        // with each request.
        ApiClient.getApiService().postFootprint(DeviceInfo, "sgIntFootPrint", "PRACTO").enqueue(new FootprintCallback(activity));
    }

    /**
     * @param activity
     * @apiNote Method use for gernate Session Tolken from server
     */

    private static void sendSessionToken(Activity activity) {

        String os_ver = "";

        String android_id = "";

        String ip_address = "";

        try {

            os_ver = Build.VERSION.RELEASE;

            android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Uses the app.device DeviceInfo type rather than the app.device2 one that registration
        // uses, filled with the same fields.
        app.device.DeviceInfo sessionInfo = new app.device.DeviceInfo();
        sessionInfo.setAiCode(AppUtils.AI_Code);
        sessionInfo.setDeviceType("ANDROID");
        sessionInfo.setDeviceOs("android");
        sessionInfo.setDeviceOsVersion(os_ver);
        sessionInfo.setDeviceUniqueId(android_id);
        sessionInfo.setDeviceIp(ip_address);


        ApiClient.getApiService().postSessionToken(sessionInfo, "sgIntSessionToken", "PRACTO").enqueue(new SessionCallback(activity));
    }

    /**
     * @apiNote Method use for check license of the app.
     *
     */

    public static void checkLicense(Activity activity, LicenseCallback licenseCallback) {
        LicenseManager.licenseCallback = licenseCallback;
        AppUtils.setupActivity(activity);
        // 0 means the device was never registered or its last registration failed. Any other value
        // goes straight to the session token request.
        int isFistTimeSession = SessionPrefs.getFootprintRegistered(activity);
        if (isFistTimeSession == 0) {
            // Without a network nothing is sent and the callback gets error().
            if (AppUtils.isNetworkAvailable(activity)) {
                sendFootprint(activity);
            } else {
                notifyError();
            }
        } else {
            if (AppUtils.isNetworkAvailable(activity)) {
                sendSessionToken(activity);
            } else {
                notifyError();
            }
        }
    }

    /**
     * Tells the waiting callback, if any, that the check did not succeed.
     */
    static void notifyError() {
        // With no callback set, the error is dropped.
        if (licenseCallback != null) {
            licenseCallback.error();
        }
    }

    /**
     * Shows the refusal as Splash_Screen does: its Ok closes the app.
     */
    static void showLicenseMessage(String message, final Activity activity) {
        // A finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The dialog is not cancelable, so Ok is the only way out, and it finishes this activity
        // together with those below it in its task affinity.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finishAffinity();
            }
        });
        alertDialog.show();
    }

    /**
     * Implemented by the caller of checkLicense. For some refusals, error comes together with the
     * dialog from showLicenseMessage.
     */
    public interface LicenseCallback {
        void onLicenseValid();

        void error();
    }
}
