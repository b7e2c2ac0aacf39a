/*
 * Retrofit callback for clearing notifications from Notification_Center_Screen; it keeps the
 * cleared id for a retry. Success shows a confirmation and closes the screen with a reverse slide.
 * A false return code reveals the error message view. Each outcome dismisses the progress dialog,
 * and an expired session then runs a license check whose NotificationClearedCallback repeats the
 * clear with the same id.
 */
package com.brarozo;

import android.view.View;

import Common.AppUtils;
import Common.LicenseManager;
import app.notification.NotificationResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationClearResponse implements Callback<NotificationResponse> {
    final Notification_Center_Screen screen;
    final String clearId;

    NotificationClearResponse(Notification_Center_Screen screen, String id) {
        this.screen = screen;
        this.clearId = id;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.showMessage("Notifications cleared successfully.", screen);
                    screen.finish();
                    screen.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    // Dismissing after finish() still works, because finish only schedules the
                    // activity's destruction.
                    screen.progressDialog.dismiss();
                } else {
                    screen.errorMsgView.setVisibility(View.VISIBLE);
                    screen.progressDialog.dismiss();
                }
            } else {
                screen.progressDialog.dismiss();
                LicenseManager.checkLicense(screen, new NotificationClearedCallback(this));
            }
        } else {
            screen.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        screen.progressDialog.dismiss();
    }
}
