package app.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store. Each value has one key, written and read under one name.
 * Getters of values that nothing writes return a plain default.
 */
public class SessionPrefs {

    private static final String PREFS_NAME = "hospital_app";

    private static final String SESSION_TOKEN = "session_token";
    private static final String ID_TOKEN = "id_token";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String PATIENT_ID = "patient_id";
    private static final String ORG_ID = "org_id";
    private static final String ORG_NAME = "org_name";
    private static final String ORG_SELECTION = "org_selection";
    private static final String FOOTPRINT_REGISTERED = "footprint_registered";
    private static final String TERMS_ACCEPTED = "terms_accepted";
    private static final String LOGIN_STATUS = "login_status";
    private static final String LOGIN_TYPE = "login_type";
    private static final String SESSION_STATUS = "session_status";
    private static final String SESSION_FLAG = "session_flag";
    private static final String VERIFICATION_STATUS = "verification_status";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String REMEMBER_ME = "remember_me";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String BROWSER_FLAG = "browser_flag";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String WELCOME_MESSAGE = "welcome_message";
    private static final String LOGIN_FLAG = "login_flag";
    private static final String PASSCODE = "passcode";
    private static final String PASSCODE_LOCKED = "passcode_locked";
    private static final String LICENSE_EXPIRED = "license_expired";
    private static final String LICENSE_MESSAGE = "license_message";
    private static final String PERMISSION_STATUS = "permission_status";
    private static final String CALL_PERMISSION = "call_permission";
    private static final String CAMERA_PERMISSION = "camera_permission";
    private static final String STORAGE_PERMISSION = "storage_permission";
    private static final String LOCATION_PERMISSION = "location_permission";

    private SessionPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // SG session token: stored by the licence check, sent as the SGSessionToken header.
    public static void setSessionToken(Context context, String token) {
        putString(context, SESSION_TOKEN, token);
    }

    public static String getSessionToken(Context context) {
        return prefs(context).getString(SESSION_TOKEN, "");
    }

    // OIDC tokens, kept apart from the SG session token.
    public static void setIdToken(Context context, String token) {
        putString(context, ID_TOKEN, token);
    }

    public static String getIdToken(Context context) {
        return prefs(context).getString(ID_TOKEN, "");
    }

    public static void setAccessToken(Context context, String token) {
        putString(context, ACCESS_TOKEN, token);
    }

    public static String getAccessToken(Context context) {
        return prefs(context).getString(ACCESS_TOKEN, "");
    }

    // Push token of this device.
    public static void setDeviceToken(Context context, String token) {
        putString(context, DEVICE_TOKEN, token);
    }

    public static String getDeviceToken(Context context) {
        return prefs(context).getString(DEVICE_TOKEN, "");
    }

    // The signed-in patient (the first patient_user_id of a sign-in reply).
    public static void setPatientId(Context context, String patientId) {
        putString(context, PATIENT_ID, patientId);
    }

    public static String getPatientId(Context context) {
        return prefs(context).getString(PATIENT_ID, "");
    }

    public static void setOrgId(Context context, String orgId) {
        putString(context, ORG_ID, orgId);
    }

    public static String getOrgId(Context context) {
        return prefs(context).getString(ORG_ID, "");
    }

    public static void setOrgName(Context context, String orgName) {
        putString(context, ORG_NAME, orgName);
    }

    public static String getOrgName(Context context) {
        return prefs(context).getString(ORG_NAME, "");
    }

    // 0 until an organisation has been chosen.
    public static void setOrgSelection(Context context, int selection) {
        putInt(context, ORG_SELECTION, selection);
    }

    public static int getOrgSelection(Context context) {
        return prefs(context).getInt(ORG_SELECTION, 0);
    }

    // 1 once the licence service has accepted this device's footprint, else 0.
    public static void setFootprintRegistered(Context context, int registered) {
        putInt(context, FOOTPRINT_REGISTERED, registered);
    }

    public static int getFootprintRegistered(Context context) {
        return prefs(context).getInt(FOOTPRINT_REGISTERED, 0);
    }

    // 0 until the terms are accepted.
    public static void setTermsAccepted(Context context, int accepted) {
        putInt(context, TERMS_ACCEPTED, accepted);
    }

    public static int getTermsAccepted(Context context) {
        return prefs(context).getInt(TERMS_ACCEPTED, 0);
    }

    // 1 while signed in, 0 after sign-out; sign-out also clears the login flag.
    public static void setLoginStatus(Context context, int status) {
        putInt(context, LOGIN_STATUS, status);
        if (status == 0) {
            putString(context, LOGIN_FLAG, "");
        }
    }

    public static void setLoginType(Context context, int type) {
        putInt(context, LOGIN_TYPE, type);
    }

    // 1 when the server confirmed the session at start, else 0.
    public static void setSessionStatus(Context context, int status) {
        putInt(context, SESSION_STATUS, status);
    }

    public static void setSessionFlag(Context context, boolean flag) {
        putBoolean(context, SESSION_FLAG, flag);
    }

    public static void setVerificationStatus(Context context, int status) {
        putInt(context, VERIFICATION_STATUS, status);
    }

    public static void setUserName(Context context, String userName) {
        putString(context, USER_NAME, userName);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(USER_NAME, "");
    }

    public static void setUserEmail(Context context, String email) {
        putString(context, USER_EMAIL, email);
    }

    public static String getUserEmail(Context context) {
        return prefs(context).getString(USER_EMAIL, "");
    }

    public static void setRememberMe(Context context, boolean remember) {
        putBoolean(context, REMEMBER_ME, remember);
    }

    public static void setLaunchCount(Context context, int count) {
        putInt(context, LAUNCH_COUNT, count);
    }

    public static void setBrowserFlag(Context context, int flag) {
        putInt(context, BROWSER_FLAG, flag);
    }

    // A guest's phone number, reused by the next guest booking.
    public static void setPhoneNumber(Context context, String phone) {
        putString(context, PHONE_NUMBER, phone);
    }

    public static String getPhoneNumber(Context context) {
        return prefs(context).getString(PHONE_NUMBER, "");
    }

    // The server's message of the last sign-in; saving it sets the login flag "true", so Home welcomes the user.
    public static void setWelcomeMessage(Context context, String message) {
        putString(context, WELCOME_MESSAGE, message);
        putString(context, LOGIN_FLAG, "true");
    }

    public static String getWelcomeMessage(Context context) {
        return prefs(context).getString(WELCOME_MESSAGE, "");
    }

    // "" when no passcode is set.
    public static void savePasscode(Context context, String passcode) {
        putString(context, PASSCODE, passcode);
    }

    public static String getPasscode(Context context) {
        return prefs(context).getString(PASSCODE, "");
    }

    public static void markUnlocked(Context context) {
        putBoolean(context, PASSCODE_LOCKED, false);
    }

    // "true" or "false".
    public static void setLicenseExpired(Context context, String expired) {
        putString(context, LICENSE_EXPIRED, expired);
    }

    public static void setLicenseMessage(Context context, String message) {
        putString(context, LICENSE_MESSAGE, message);
    }

    // Permission answers: "1" granted, "0" denied, null when never asked.
    public static void setPermissionStatus(Context context, String status) {
        putString(context, PERMISSION_STATUS, status);
    }

    public static String getPermissionStatus(Context context) {
        return prefs(context).getString(PERMISSION_STATUS, null);
    }

    public static void setCallPermission(Context context, String status) {
        putString(context, CALL_PERMISSION, status);
    }

    public static String getCallPermission(Context context) {
        return prefs(context).getString(CALL_PERMISSION, null);
    }

    public static void setCameraPermission(Context context, String status) {
        putString(context, CAMERA_PERMISSION, status);
    }

    public static String getCameraPermission(Context context) {
        return prefs(context).getString(CAMERA_PERMISSION, null);
    }

    public static void setStoragePermission(Context context, String status) {
        putString(context, STORAGE_PERMISSION, status);
    }

    public static String getStoragePermission(Context context) {
        return prefs(context).getString(STORAGE_PERMISSION, null);
    }

    public static void setLocationPermission(Context context, String status) {
        putString(context, LOCATION_PERMISSION, status);
    }

    public static String getLocationPermission(Context context) {
        return prefs(context).getString(LOCATION_PERMISSION, null);
    }

    // "true" from the sign-in's welcome message until sign-out, else "".
    public static String getLoginFlag(Context context) {
        return prefs(context).getString(LOGIN_FLAG, "");
    }

    // Nothing in the app writes these values; their getters return plain defaults.
    public static int getBackFlag(Context context) {
        return 0;
    }

    public static boolean isGuest(Context context) {
        return false;
    }

    public static boolean isBlocked(Context context) {
        return false;
    }

    public static boolean isDebugMode(Context context) {
        return false;
    }

    // null keeps the layout's own title.
    public static String getTitle(Context context) {
        return null;
    }
}
