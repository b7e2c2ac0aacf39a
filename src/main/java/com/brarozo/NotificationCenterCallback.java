/*
 * Loads the notification list into the notification centre screen, and every path dismisses the
 * progress dialog. A good response replaces screen.notifications. A non-empty list is shown with
 * the error view hidden, and an empty one refreshes any adapter and shows the error view. A
 * rejected return code or an unsuccessful HTTP status shows the error view. If the session flag is
 * not "true", a license check runs, and its callback fetches the list again.
 */
package com.brarozo;

import Common.LicenseManager;
import android.view.View;
import app.push.PushResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCenterCallback implements Callback<PushResponse> {
    final Notification_Center_Screen screen;

    NotificationCenterCallback(Notification_Center_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<PushResponse> call,
                  Response<PushResponse> response) {
        if (response.isSuccessful()) {
            PushResponse callBackData = response.body();
            String returnData = callBackData.getSessionId();
            if (returnData.equalsIgnoreCase("true")) {
                String returnCode = callBackData.getReturnCode();
                if (returnCode.equalsIgnoreCase("true")) {
                    // The new list replaces the screen's field, and NotificationRetryListener
                    // later reads its last entry for the clear-all request.
                    screen.notifications = callBackData.getPushItems();
                    if (screen.notifications.size() > 0) {
                        screen.errorMsgView
                                .setVisibility(View.GONE);
                        screen.showNotifications(screen.notifications);
                    } else {
                        // The adapter may be null here, so it is refreshed only when it exists.
                        if (screen.adapter != null) {
                            screen.adapter.notifyDataSetChanged();
                        }
                        screen.errorMsgView
                                .setVisibility(View.VISIBLE);
                    }
                    screen.progressDialog.dismiss();
                } else {
                    screen.errorMsgView
                            .setVisibility(View.VISIBLE);
                    screen.progressDialog.dismiss();
                }
            } else {
                screen.progressDialog.dismiss();
                LicenseManager.checkLicense(screen,
                        new NotificationRetryCallback(this));
            }
        } else {
            screen.errorMsgView
                    .setVisibility(View.VISIBLE);
            screen.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<PushResponse> call,
                  Throwable throwable) {
        // A transport failure only closes the progress dialog, and the error view keeps its
        // previous visibility.
        screen.progressDialog.dismiss();
    }
}
