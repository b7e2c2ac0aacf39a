/*
 * Lists the push-notification history for the patient whose id arrives in the ID extra. onCreate
 * finds the views, colours the top bar from ColorPrefs and reads the ID, then calls
 * fetchNotifications when online; NotificationCenterCallback receives the reply.
 * showNotifications, also reachable through runShowNotifications, fills the list. The clear button
 * opens a confirmation only while notifications holds items, and clearAllNotifications sends the
 * last notification id with the patient id, handing the reply to NotificationClearResponse. Each
 * request replaces progressDialog, which onCancel dismisses.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.NotificationAdapter;
import app.ApiClient;
import app.notification.NotificationPatient;
import app.notification.NotificationRequest;
import app.notification.NotificationResponse;
import app.push.PushItem;
import app.push.PushResponse;
import app.push.PushPatientFilter;
import app.push.PushRequest;
import app.database.SessionPrefs;

import com.google.gson.Gson;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class Notification_Center_Screen extends Activity implements View.OnClickListener, DialogInterface.OnCancelListener {
    ProgressHudDialog progressDialog;
    MyTextView_Regular errorMsgView;
    /**
     * Package-private; the clear button acts only while it holds at least one item.
     */
    List<PushItem> notifications = new ArrayList<>();
    NotificationAdapter adapter;
    private LinearLayout backLayout, topbarLayout, clearLayout;
    private ListView notificationList;
    private AVLoadingIndicatorView loadingIndicator;
    private String userId = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // progressDialog is replaced by each request, so this dismisses only the latest loader.
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view == clearLayout) {
            // With no items, pressing clear does nothing and no dialog appears.
            if (notifications.size() > 0) {
                confirmClearAll();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews, whose findViewById calls search this layout.
        setContentView(R.layout.notification__screen);

        initViews();
        setClickListeners();

        AppUtils.setupActivity(Notification_Center_Screen.this);

        if (AppUtils.isNetworkAvailable(Notification_Center_Screen.this)) {
            fetchNotifications();
        } else {
            // Offline, no request is sent and the error view keeps the state its layout gives it.
            SnackbarManager.show(Snackbar.with(Notification_Center_Screen.this).text(R.string.Internet_error));
        }
    }

    // Static entry point to showNotifications for helper classes.
    static void runShowNotifications(Notification_Center_Screen screen, List list) {
        screen.showNotifications(list);
    }

    /**
     * Runs after setContentView; applyTheme is called here because it needs topbarLayout already
     * found.
     */
    private void initViews() {
        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        clearLayout = (LinearLayout) findViewById(R.id.LinearLayout_Clear);
        notificationList = (ListView) findViewById(R.id.ListView_NotificationList);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        errorMsgView = (MyTextView_Regular) findViewById(R.id.MyTextView_ErrorMsg);

        applyTheme();

        // fetchNotifications and clearAllNotifications both send this ID extra as the patient id.
        userId = getIntent().getStringExtra("ID");
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(Notification_Center_Screen.this);
        clearLayout.setOnClickListener(Notification_Center_Screen.this);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
     * IllegalArgumentException for a string it cannot read.
     */
    private void applyTheme() {
        String topBarColor = ColorPrefs.getTopBarColor(Notification_Center_Screen.this);
        String darkThemeColor = ColorPrefs.getDarkThemeColor(Notification_Center_Screen.this);
        String mediumThemeColor = ColorPrefs.getMediumThemeColor(Notification_Center_Screen.this);
        String lightThemeColor = ColorPrefs.getLightThemeColor(Notification_Center_Screen.this);

        topbarLayout.setBackgroundColor(Color.parseColor(topBarColor));
    }

    // Static entry point to clearAllNotifications for helper classes.
    static void runClearAllNotifications(Notification_Center_Screen screen, String lastNotificationId) {
        screen.clearAllNotifications(lastNotificationId);
    }

    /**
     * History is filtered by the organisation id stored in the session and the ID extra.
     */
    final void fetchNotifications() {
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String sessionId = SessionPrefs.getSessionToken(Notification_Center_Screen.this);
        String orgId = SessionPrefs.getOrgId(Notification_Center_Screen.this);
        // userId is the ID extra read in initViews, so this method relies on initViews having run
        // first.
        String patientId = userId;
        PushRequest request = new PushRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("get_notification_historyV2");
        PushPatientFilter filterData = new PushPatientFilter();
        filterData.setOrgId(orgId);
        filterData.setPatientId(patientId);
        request.setDataJson(filterData);

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // The session token is a separate argument beside the request body.
        Call<PushResponse> call = ApiClient.getApiService().getNotifications(request, sessionId);
        call.enqueue(new NotificationCenterCallback(this));
    }

    /**
     * Only a non-empty list swaps in a new adapter and hides the error message; an empty one
     * leaves the list and the error view as they were.
     */
    void showNotifications(List<PushItem> notificationList2) {
        if (notificationList2.size() > 0) {
            adapter = new NotificationAdapter(Notification_Center_Screen.this, notificationList2);
            notificationList.setAdapter(adapter);
            errorMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * setButton2 puts Yes in the negative button slot and setButton puts No in the positive one;
     * both listeners receive this screen.
     */
    private void confirmClearAll() {
        final AlertDialog alert = new AlertDialog.Builder(Notification_Center_Screen.this).create();
        alert.setCancelable(true);
        alert.setTitle("Confirm Clear!");
        alert.setMessage("Are you sure you want to clear all your notifications?");
        alert.setButton2("Yes", new NotificationRetryListener(this));
        alert.setButton("No", new NotificationNoopListener(this));
        alert.show();
    }

    void clearAllNotifications(String lastNotificationId) {
        // Replaces progressDialog the way fetchNotifications does, so onCancel reaches this
        // loader.
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String sessionId = SessionPrefs.getSessionToken(Notification_Center_Screen.this);
        NotificationRequest request = new NotificationRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("clearAllNotifications");
        NotificationPatient patient = new NotificationPatient();
        patient.setLastNotificationId(lastNotificationId);
        patient.setPatientId(userId);
        request.setData(patient);

        Call<NotificationResponse> call = ApiClient.getApiService().clearNotifications(request, sessionId);
        // lastNotificationId goes both into the request and to the callback.
        call.enqueue(new NotificationClearResponse(this,lastNotificationId));
    }
}
