/*
 * Shows a contact screen for the organisation: the name, phone and address from the org_master row
 * for the session's org id, a map marker at its coordinates, and a call button. onCreate binds the
 * views and loads that row first, because the map callback and the call button both read the row
 * and the phone number it stores. On API 23 and up, location permission is requested in onCreate
 * and call permission on a call tap. onRequestPermissionsResult then resumes the matching step,
 * starting the map or placing the call. Every call goes through makeCall, which checks the number,
 * airplane mode and SIM before starting the call intent.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import app.net.model.OrganizationInfo;
import app.database.SessionPrefs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

public class Contact_US extends ThemedBaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * These request codes tell the location result and the call result apart in
     * onRequestPermissionsResult.
     */
    private final int locationRequestCode = 101;
    private final int callRequestCode = 102;
    private LinearLayout backButton, topBar;
    private LinearLayout callButton;
    /**
     * Holds the org_master rows for the session's org; bindViews and onMapReady read only the
     * first row.
     */
    private List<OrganizationInfo> doctors = new ArrayList<OrganizationInfo>();
    /**
     * These stay 0.0 until onMapReady parses the row's coordinates; 0.0 in either one means no
     * marker is drawn.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private GoogleMap map;
    private MyTextView_Regular phoneText;
    private MyTextView_Regular addressText;
    private MyTextView_Regular titleText;
    /**
     * Set from the org row in bindViews and used by both call paths, in onClick and in
     * onRequestPermissionsResult.
     */
    private String phoneNumber = "";

    public Contact_US() {
    }

    /**
     * Dashes are removed first, so "12-34" dials "1234"; the text "NA" in any case means there is
     * no number to call.
     */
    private void makeCall(String number) {
        if (number.contains("-"))
            number = number.replaceAll("-", "");

        if (!number.equalsIgnoreCase("NA")) {
            // Airplane mode is checked before the SIM, so when both problems hold only the
            // airplane message is shown.
            if (!AppUtils.isAirplaneModeOn(Contact_US.this)) {
                if (AppUtils.isSimAvailable(Contact_US.this))
                    startDialerIntent(number);
                else
                    SnackbarManager.show(Snackbar.with(Contact_US.this)
                            .text("Not able to make call because SIM is not available."));
            } else
                SnackbarManager.show(Snackbar.with(Contact_US.this)
                        .text("Not able to make call because phone is on Airplane Mode."));
        } else
            AppUtils.showMessage("Not able to make call.", Contact_US.this);
    }

    /**
     * ACTION_CALL starts the call directly and needs CALL_PHONE. A failed start shows "Not able to
     * make call.".
     */
    private void startDialerIntent(String number) {
        try {
            Intent dialIntent = new Intent(Intent.ACTION_CALL);
            dialIntent.setData(Uri.parse("tel:" + number));
            startActivity(dialIntent);
        } catch (Exception e) {
            AppUtils.showMessage("Not able to make call.", Contact_US.this);
        }
    }

    /**
     * True only when coarse location, fine location and CALL_PHONE are all granted, so this one
     * check gates both the map and the call.
     */
    private boolean hasRequiredPermissions() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

    private void bindViews() {
        topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backButton = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        callButton = (LinearLayout) findViewById(R.id.LinearLayout_Call);
        phoneText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_PhoneNo);
        addressText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Address);
        titleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Title);

        // applyTopBarTheme uses topBar and callButton, so it can run only after both views are
        // found.
        applyTopBarTheme();

        // String.valueOf turns a null org id into the text "null", which is then matched as an id.
        String orgId = SessionPrefs.getOrgId(this);
        // quotes are doubled so the id stays a single SQL literal
        String query = "SELECT * FROM org_master where org_id='" + String.valueOf(orgId).replace("'", "''") + "'";
        doctors = database.queryOrganizations(query);

        // Expects the query to return at least one row; every field shown comes from the first
        // row.
        String orgName = doctors.get(0).getOrgName();
        phoneNumber = doctors.get(0).getOrgPhone();
        String orgAddress = doctors.get(0).getOrgAddress();
        String orgCity = doctors.get(0).getOrgCity();

        phoneText.setText(phoneNumber);
        // Address and city are joined with a comma and no space.
        addressText.setText(orgAddress + "," + orgCity);
        titleText.setText(orgName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_us;
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    private void applyTopBarTheme() {
        // primaryColor and backgroundColor are theme colours inherited from the base activity.
        topBar.setBackgroundColor(primaryColor);

        // The drawable is wrapped so that setTint can colour it for this button.
        Drawable confirmDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this,
                R.drawable.confirm_button_back));
        DrawableCompat.setTint(confirmDrawable, backgroundColor);
        callButton.setBackground(confirmDrawable);
    }

    private void initMap() {
        // If the map fragment is missing or anything else fails, the stack trace is printed and
        // the screen runs without a map.
        try {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (v == callButton) {
            // SDK_INT above 22 means API 23 and up, where dangerous permissions are granted at run
            // time.
            if (Build.VERSION.SDK_INT > 22) {
                SessionPrefs.getCallPermission(this);
                // Only CALL_PHONE is requested here, but the check also needs both location
                // permissions. The call goes ahead at once only when all three are held; otherwise
                // it is placed from onRequestPermissionsResult after the request is granted.
                if (!hasRequiredPermissions()) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                            this.callRequestCode);
                } else
                    makeCall(phoneNumber);

            } else
                makeCall(phoneNumber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run first, because setClickListeners and the map both use the views and
        // the row it sets up.
        bindViews();
        setClickListeners();

        if (Build.VERSION.SDK_INT > 22) {
            SessionPrefs.getLocationPermission(this);
            if (!hasRequiredPermissions()) {
                // In this branch the map starts only after the grant, from
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);

            } else {
                AppUtils.setupActivity(this);
                initMap();
            }
        } else {
            AppUtils.setupActivity(this);
            initMap();
        }
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before teardown, as onStop also does.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            MapsInitializer.initialize(Objects.requireNonNull(Contact_US.this));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            String latitudeStr = doctors.get(0).getOrgLatitude();
            String longitudeStr = doctors.get(0).getOrgLongitude();
            String orgName = doctors.get(0).getOrgName();
            String orgAddress = doctors.get(0).getOrgAddress();
            String orgCity = doctors.get(0).getOrgCity();
            // Only the latitude is checked for emptiness. An empty or non-numeric longitude
            // throws, the catch below swallows it, and no marker is drawn.
            if (latitudeStr.length() > 0) {
                latitude = Double.parseDouble(latitudeStr);
                longitude = Double.parseDouble(longitudeStr);
            }

            // A coordinate of exactly 0.0 counts as unset, so no marker is added and the camera
            // does not move.
            if (latitude != 0.0 && longitude != 0.0) {
                map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(orgName).snippet(orgAddress + "," + orgCity));
                // The camera centres on the marker at zoom level 14.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0f));
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result decides; for the location request that result is coarse
        // location.
        if (requestCode == locationRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The outcome is saved in SessionPrefs as "1" for granted or "0" for denied.
                SessionPrefs.setLocationPermission(this, "1");
                initMap();
            } else {
                SessionPrefs.setLocationPermission(this, "0");
                SnackbarManager.show(Snackbar.with(this).text(R.string.Denied_Permission_error));
            }

        } else if (requestCode == callRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SessionPrefs.setCallPermission(this, "1");
                // The call that was pending from onClick is placed now, using the stored phone
                // number.
                makeCall(phoneNumber);
            } else {
                SessionPrefs.setCallPermission(this, "0");
                SnackbarManager.show(Snackbar.with(this).text("Call Permission Denied."));
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }
}
