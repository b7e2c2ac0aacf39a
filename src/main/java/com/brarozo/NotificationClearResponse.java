package com.brarozo;

import android.view.View;

import Common.AppUtils;
import Common.LicenseManager;
import app.notification.NotificationResponse;

/**
 * Handles the reply to the clear-all request for clearId.
 */
class NotificationClearResponse implements o.f_2<NotificationResponse> {
    final Notification_Center_Screen screen;
    final String clearId;

    NotificationClearResponse(Notification_Center_Screen screen, String id) {
        this.screen = screen;
        this.clearId = id;
    }

    @Override
    public void a(o.d_2<NotificationResponse> call, o.L<NotificationResponse> response) {
        if (response.c()) {
            // Any session value other than "true" triggers a refresh, and
            // NotificationClearedCallback then repeats the request.
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.showMessage("Notifications cleared successfully.", screen);
                    screen.finish();
                    screen.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    screen.progressDialog.dismiss();
                } else {
                    // On failure the screen stays open and shows its error view.
                    screen.errorMsgView.setVisibility(View.VISIBLE);
                    screen.progressDialog.dismiss();
                }
            } else {
                screen.progressDialog.dismiss();
                // The dialog is dismissed before the refresh, and the retried request is expected
                // to show its own.
                LicenseManager.checkLicense(screen, new NotificationClearedCallback(this));
            }
        }
    }

    /**
     * A transport failure only dismisses the dialog and shows no message.
     */
    @Override
    public void a(o.d_2<NotificationResponse> call, Throwable t) {
        screen.progressDialog.dismiss();
    }
}
