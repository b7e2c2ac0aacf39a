/*
 * Launch activity that registers the device with the backend and then checks whether a signed-in
 * session is still valid. onCreate starts the loader and calls checkNetworkAndProceed. That method
 * posts a device footprint while the stored flag is 0, otherwise posts a session token, and shows
 * a closing alert when offline. onCreate then starts push-token registration and colors the
 * loader. Each request is enqueued with a callback object that is given this activity, and the
 * package-private methods (checkSessionOrTerms, the fetch methods, logoutAndRedirect and the
 * alerts) are what such same-package classes can call next. checkSessionOrTerms sends users who
 * have not accepted the terms to the terms screen; otherwise it builds the Okta client and either
 * logs out to the Okta screen or verifies the session with the server.
 */
package com.brarozo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;
import com.brarozo.Terms_Conditions.Terms_Conditions_Screen;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.Okta;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;
import com.victor.loading.newton.NewtonCradleLoading;

import java.util.ArrayList;
import java.util.List;

public class Splash_Screen extends Base_Activity {
    /**
     * Read from webAuthClient in checkSessionOrTerms and dereferenced in
     * verifyAuthenticatedSession, so it is null until initOktaClient has run on that path.
     */
    private SessionClient sessionClient;
    private WebAuthClient webAuthClient;
    private ImageView logoImage;
    private RelativeLayout mainLayout;
    private NewtonCradleLoading loadingView;
    private String senderId = "YOUR_GCM_SENDER_ID";
    /**
     * Must stay final with a constant initializer, because onRequestPermissionsResult uses it as a
     * switch case label, which needs a compile-time constant.
     */
    private final int permissionRequestCode = 101;
    /**
     * Starts empty and is not written in this class; its package visibility lets same-package code
     * holding this activity fill or read it.
     */
    List<app.net.model.OrganizationInfo> orgList = new ArrayList<>();
    private boolean isStarted = true;
    private boolean isActive = false;

    //Checking Terms and Conditions and session authentication
    final void checkSessionOrTerms() {
        // A stored 0 means the terms are not yet accepted; any other value counts as accepted and
        // moves on to the session checks.
        int termsVal = app.database.SessionPrefs.getTermsAccepted(Splash_Screen.this);
        if (termsVal == 0) {
            Intent termsIntent = new Intent(Splash_Screen.this, Terms_Conditions_Screen.class);// go to Terms and service screen
            startActivity(termsIntent);
            // Finishing here removes the splash, so going back from the terms screen does not
            // return to it.
            finish();
        } else {
            // Order matters: initOktaClient creates webAuthClient, its session client is read
            // next, and only then can verifyAuthenticatedSession ask whether the user is
            // authenticated.
            initOktaClient();
            sessionClient = webAuthClient.getSessionClient();
            verifyAuthenticatedSession();
        }
    }

    private void verifyAuthenticatedSession() {
        // Check whether user is present or not
        if (!sessionClient.isAuthenticated()) {
            //No session logout and redirect to oktaLogin screen
            dismissProgress();
            app.database.SessionPrefs.setLoginStatus(Splash_Screen.this, 0);
            logoutAndRedirect();
        } else {
            //User session exist so verify with API
            String token = app.database.SessionPrefs.getIdToken(Splash_Screen.this);
            // The stored ID token goes in the body under the session-check action, and the stored
            // session token is the separate user argument. SplashPassCodeResponse receives the
            // answer.
            String userId = app.database.SessionPrefs.getSessionToken(Splash_Screen.this);
            //Api For checking Session is Active
            app.auth.request.AuthRequest userInfo = new app.auth.request.AuthRequest();
            app.auth.request.TokenData requestInfo = new app.auth.request.TokenData();
            requestInfo.setToken(token);
            userInfo.setData(requestInfo);
            userInfo.setEnvironment(Common.AppUtils.environment);
            userInfo.setProcessId(app.ApiActions.checkSessionAction);
            app.ApiClient.getApiService().authenticate(userInfo, userId).enqueue(new SplashPassCodeResponse(this));
        }
    }

    //Checking storage, settings, phone, location and camera permissions
    private boolean hasStoragePermissions() {
        // Reads the current grant state of seven permissions without requesting any of them.
        int readExternalStorage = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int writeSettings = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.WRITE_SETTINGS);
        int telePermission = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.CALL_PHONE);
        int accessFineLocation = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int accessCourseLocation = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessCameraPermission = ContextCompat.checkSelfPermission(Splash_Screen.this, Manifest.permission.CAMERA);

        // True only when all seven are granted. For example, camera refused while the rest are
        // granted makes the whole result false.
        return (readExternalStorage == PackageManager.PERMISSION_GRANTED
                && writeExternalStorage == PackageManager.PERMISSION_GRANTED
                && writeSettings == PackageManager.PERMISSION_GRANTED
                && telePermission == PackageManager.PERMISSION_GRANTED
                && accessFineLocation == PackageManager.PERMISSION_GRANTED
                && accessCourseLocation == PackageManager.PERMISSION_GRANTED
                && accessCameraPermission == PackageManager.PERMISSION_GRANTED);
    }

    // Fetching Push Token
    private void fetchPushToken() {
        // An exception thrown while starting either registration is caught and dropped, so it does
        // not stop the splash flow. Results that arrive later go to the two listeners.
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new SplashInstanceIdListener(this));

            // A second, separate registration through GcmHelper with senderId. It starts right
            // away, because the Firebase call above only attaches a listener and returns.
            new Common.GcmHelper(Splash_Screen.this, senderId).register(new SplashListener(this));
        } catch (Exception ex) {

            //Google play service crash handling
        }
    }

    @Override
    protected int getLayoutId() {
        // onCreate looks up its logo, layout and loader views right after super.onCreate without
        // setting a content view itself, so they must come from this layout.
        return R.layout.splash__screen;
    }

    //Applying Theme Color
    private void applyLoadingColor() {
        // accentColor is not declared in this class and so is inherited from Base_Activity.
        loadingView.setLoadingColor(accentColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash report collection is switched on at every launch, before any other work on this
        // screen.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        logoImage = (ImageView) findViewById(R.id.ImageView_Logo);
        mainLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_MainLay);
        loadingView = (NewtonCradleLoading) findViewById(R.id.NewtonCradleLoading_Loading);
        // The animation starts before any network work so it shows while replies are pending.
        loadingView.start();
        // Whichever branch runs, the flow reaches checkNetworkAndProceed. That method only
        // enqueues a request or shows a dialog, so push setup and loader coloring still run in
        // this onCreate.
        if (Build.VERSION.SDK_INT > 22) {
            app.database.SessionPrefs.getPermissionStatus(Splash_Screen.this);
            if (!hasStoragePermissions()) {
                checkNetworkAndProceed();
            } else {
                checkNetworkAndProceed();
            }
        } else {
            // pre android 6.0 mobiles granted thru menifest
            checkNetworkAndProceed();
        }
        //Fetching Push Token
        fetchPushToken();
        //Appy Theme color
        applyLoadingColor();
    }

    private void sendFootprint() {
        //Device Information
        String osVersion = "";
        String androidId = "";
        String ipAddress = "";
        // Each value is read in turn inside one try block. If a later read throws, for example
        // when the Wi-Fi service is missing, earlier values are kept and the rest stay empty
        // strings.
        try {
            osVersion = Build.VERSION.RELEASE;
            androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // getIpAddress packs the IPv4 address into an int, and formatIpAddress renders it in
            // dotted form. With no Wi-Fi connection it is 0, which gives 0.0.0.0.
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the app.device2 request type, not the app.device type of sendSessionToken; the
        // fields are filled the same way.
        app.device2.DeviceInfo deviceInfoRequest = new app.device2.DeviceInfo();
        deviceInfoRequest.setAiCode(Common.AppUtils.AI_Code);
        deviceInfoRequest.setDeviceType("ANDROID");
        deviceInfoRequest.setDeviceOs("android");
        deviceInfoRequest.setDeviceOsVersion(osVersion);
        deviceInfoRequest.setDeviceUniqueId(androidId);
        deviceInfoRequest.setDeviceIp(ipAddress);
        // Posted with a fixed process name and second tag; SplashAccessCallback handles the reply.
        app.ApiClient.getApiService().postFootprint(deviceInfoRequest, "sgIntFootPrint", "PRACTO").enqueue(new SplashAccessCallback(this));
    }

    // Checking network connections
    private void checkNetworkAndProceed() {
        // Runs on every pass, including a second pass triggered from onRequestPermissionsResult.
        Common.AppUtils.setupActivity(Splash_Screen.this);
        // A stored 0 means the footprint is not registered yet, so sendFootprint runs; any other
        // value goes to sendSessionToken. Both paths check the network first, and an offline
        // device gets an alert whose Ok closes the splash.
        int sessionToken = app.database.SessionPrefs.getFootprintRegistered(Splash_Screen.this);
        if (sessionToken == 0) {
            // register device footprint
            if (Common.AppUtils.isNetworkAvailable(Splash_Screen.this)) {
                sendFootprint();
            } else {
                // no internet
                showFatalAlert("No Internet available.Please try again later.");
            }
        } else {
            // catch up session tokens
            if (Common.AppUtils.isNetworkAvailable(Splash_Screen.this)) {
                sendSessionToken();
            } else {
                // no internet
                showFatalAlert("No Internet available.Please try again later.");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101 is handled; any other code passes through the switch with no action after
        // the base class has seen it.
        switch (requestCode) {
            case permissionRequestCode: {
                // Only the first grant result is read; none, after an interrupted request, counts as
                // a refusal. The outcome is stored as "1" or "0", and the flow continues to the
                // network check either way.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted continue
                    app.database.SessionPrefs.setPermissionStatus(Splash_Screen.this, "1");
                    checkNetworkAndProceed();
                } else {
                    // permissions not granted;
                    app.database.SessionPrefs.setPermissionStatus(Splash_Screen.this, "0");
                    checkNetworkAndProceed();
                }
            }
        }
    }

    // Alerts and fetching emergency contact Numbers
    final void fetchContactNumbers() {
        // Sends the stored org ID under getContactNos, with the session token as the user
        // argument; SplashEmergencyResponse handles the reply.
        String orgID = app.database.SessionPrefs.getOrgId(Splash_Screen.this);
        String userId = app.database.SessionPrefs.getSessionToken(Splash_Screen.this);
        app.contact.ContactRequest requestInfo = new app.contact.ContactRequest();
        requestInfo.setEnvironment(Common.AppUtils.environment);
        requestInfo.setProcessId("getContactNos");
        app.contact.OrgData orgInfo = new app.contact.OrgData();
        orgInfo.setOrgId(orgID);
        requestInfo.setDataJson(orgInfo);
        app.ApiClient.getApiService().getContactNos(requestInfo, userId).enqueue(new SplashEmergencyResponse(this));
    }

    //Fetching banner data
    final void fetchOrgBanner() {
        // Same shape as fetchContactNumbers but uses getOrgBanner and the banner request types;
        // SplashBannerResponse handles the reply.
        String orgID = app.database.SessionPrefs.getOrgId(Splash_Screen.this);
        String userId = app.database.SessionPrefs.getSessionToken(Splash_Screen.this);
        app.banner.BannerRequest requestInfo = new app.banner.BannerRequest();
        requestInfo.setEnvironment(Common.AppUtils.environment);
        requestInfo.setProcessId("getOrgBanner");
        app.banner.OrgRequest requestOrganization = new app.banner.OrgRequest();
        requestOrganization.setOrgId(orgID);
        requestInfo.setData(requestOrganization);
        String jsonString = new Gson().toJson(requestInfo);//BannerRequest
        app.ApiClient.getApiService().getOrgBanner(requestInfo, userId).enqueue(new SplashBannerResponse(this));
    }

    // fetch organizations
    final void fetchOrgs() {
        // Unlike the other fetches, this request carries no org ID, only the environment and
        // getOrgs; SplashOrgCallback handles the reply.
        String userId = app.database.SessionPrefs.getSessionToken(Splash_Screen.this);
        app.net.model.OrganizationRequest requestInfo = new app.net.model.OrganizationRequest();
        requestInfo.setEnvironment(Common.AppUtils.environment);
        requestInfo.setProcessId("getOrgs");
        String jsonString = new Gson().toJson(requestInfo);
        app.ApiClient.getApiService().getOrgs(requestInfo, userId).enqueue(new SplashOrgCallback(this));
    }

    // checks session tokens
    final void sendSessionToken() {
        // Gathers device details exactly as sendFootprint does, keeping earlier values and empty
        // strings when a read throws. It then posts them as an app.device request to
        // SplashLicenseCallback.
        String osVersion = "";
        String androidId = "";
        String ipAddress = "";
        try {
            osVersion = Build.VERSION.RELEASE;
            androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        app.device.DeviceInfo deviceInfoRequest = new app.device.DeviceInfo();
        deviceInfoRequest.setAiCode(Common.AppUtils.AI_Code);
        deviceInfoRequest.setDeviceType("ANDROID");
        deviceInfoRequest.setDeviceOs("android");
        deviceInfoRequest.setDeviceOsVersion(osVersion);
        deviceInfoRequest.setDeviceUniqueId(androidId);
        deviceInfoRequest.setDeviceIp(ipAddress);
        app.ApiClient.getApiService().postSessionToken(deviceInfoRequest, "sgIntSessionToken", "PRACTO").enqueue(new SplashLicenseCallback(this));
    }

    //Getting Datas such as Spcialities
    final void fetchSpecialities() {
        // Sends the stored org ID under getSpeciality; SplashSpecialityResponse handles the reply.
        String userId = app.database.SessionPrefs.getSessionToken(Splash_Screen.this);
        String orgId = app.database.SessionPrefs.getOrgId(Splash_Screen.this);
        app.speciality.SpecialityRequest requestInfo = new app.speciality.SpecialityRequest();
        requestInfo.setEnvironment(Common.AppUtils.environment);
        requestInfo.setProcessId("getSpeciality");
        app.speciality.OrgRef requestOrganization = new app.speciality.OrgRef();
        requestOrganization.setOrgId(orgId);
        requestInfo.setData(requestOrganization);
        app.ApiClient.getApiService().getSpeciality(requestInfo, userId).enqueue(new SplashSpecialityResponse(this));
    }

    // logout and redirects to Login Screen
    final void logoutAndRedirect() {
        // clear stored information
        app.database.SessionPrefs.setLoginStatus(Splash_Screen.this, 0);
        // The stored user name, email, remember-me flag and patient ID are reset, and all rows of
        // org_patient_master are deleted, before the login screen opens.
        app.database.SessionPrefs.setUserName(Splash_Screen.this, "");
        app.database.SessionPrefs.setUserEmail(Splash_Screen.this, "");
        app.database.SessionPrefs.setRememberMe(Splash_Screen.this, false);
        app.database.SessionPrefs.setPatientId(Splash_Screen.this, "");
        database.executeSql("delete from org_patient_master");
        Intent menuIntent = new Intent(Splash_Screen.this, OktaActivity.class);
        // hasExtra is checked first, so getStringExtra runs only when the extra exists. Only a
        // case-insensitive match with Done leaves the Logout action off the intent.
        if (getIntent().hasExtra("oktaLogout") && getIntent().getStringExtra("oktaLogout").equalsIgnoreCase("Done")) {
            // Okta logout already completed
        } else {
            // Logout if session expires
            menuIntent.putExtra("action", "Logout");
        }
        startActivity(menuIntent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // Closes this activity and those below it with the same affinity, so back from the Okta
        // screen does not return to them.
        finishAffinity();
    }

    private void initOktaClient() {
        // The client settings are read from the raw okta_oidc_config resource.
        OIDCConfig config = new OIDCConfig.Builder()
                .withJsonFile(this, R.raw.okta_oidc_config)
                .create();
        // setRequireHardwareBackedKeyStore(false) lets the client be built on devices whose
        // keystore is not hardware-backed.
        webAuthClient = new Okta.WebAuthBuilder()
                .withConfig(config)
                .withContext(this)
                .setRequireHardwareBackedKeyStore(false)
                .create();
    }

    // Alerts for closing App
    void showFatalAlert(String alert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Screen.this);
        final AlertDialog alertDialog = builder.create();
        // Ok finishes only this activity through SplashExitClickListener. Back or an outside touch
        // just closes the dialog, because the listener is attached to Ok alone.
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(alert);
        alertDialog.setButton2("Ok", new SplashExitClickListener(Splash_Screen.this));
        alertDialog.show();
    }

    /**
     * Same dialog as showFatalAlert, but Ok calls finishAffinity, which also closes the activities
     * below sharing this affinity.
     */
    void showExitAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Screen.this);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(message);
        alertDialog.setButton2("Ok", new SplashFinishAffinityClickListener(Splash_Screen.this));
        alertDialog.show();
    }
}
