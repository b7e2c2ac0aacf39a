package com.brarozo.Services;

import Common.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.database.SessionPrefs;

import com.brarozo.Splash_Screen;
import com.brarozo.TaskCompletionListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationHelper notificationHelper;

    /**
     * Expects "title" and "message" keys; if either is missing, getString throws and no
     * notification appears. "image" is optional.
     */
    private void handlePayload(JSONObject payload) {
        try {
            String title = payload.getString("title");
            String message = payload.getString("message");
            String url = payload.optString("image");

              Intent resultIntent = new Intent(getApplicationContext(), Splash_Screen.class);
            resultIntent.putExtra("message", message);

            // An empty "image" value selects the plain notification; only a non-empty one loads an
            // image.
            if (TextUtils.isEmpty(url)) {
                showNotification(getApplicationContext(), title, message, resultIntent);
            } else {
                // image is present, show notification with image
                showNotificationWithImage(getApplicationContext(), title, message, resultIntent, url);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            Map<String, String> params = remoteMessage.getData();
            // Data values are all strings, so every field in this JSON is a string.
            JSONObject payload = new JSONObject(params);
            handlePayload(payload);
        } catch (Exception e) {

        }
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Kept where save_user_token reads the push token.
        SessionPrefs.setDeviceToken(this, s);

        // Subscribes again on every token refresh. As at the splash's push registration, a failure
        // (no Play services, Firebase not set up) is ignored: the token is already kept.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("Etihad_Live").addOnCompleteListener(new TaskCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showNotification(Context context, String title, String message, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK makes a tap
        // restart from Splash_Screen in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification(title, message, intent);
    }

    private void showNotificationWithImage(Context context, String title, String message,
                                           Intent intent, String url) {
        notificationHelper = new NotificationHelper(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotificationWithImage(title, message, intent, url);
    }
}
