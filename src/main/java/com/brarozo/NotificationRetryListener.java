/*
 * Dialog button handler that asks the notification centre to clear all notifications, passing the
 * push message id of the last item in screen.notifications. With no network it shows the internet
 * error snackbar instead.
 */
package com.brarozo;

import android.content.DialogInterface;

import app.push.PushItem;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class NotificationRetryListener implements DialogInterface.OnClickListener {
    final Notification_Center_Screen screen;

    NotificationRetryListener(Notification_Center_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        boolean isConnected = Common.AppUtils.isNetworkAvailable(screen);
        if (isConnected) {
            // With an empty list no request is made. With three items, the id of the item at index
            // 2 is sent.
            if (screen.notifications.size() > 0) {
                PushItem notification = screen.notifications
                        .get(screen.notifications.size() - 1);
                String pushMessageId = notification.getPushMessageId();
                screen.clearAllNotifications(pushMessageId);
            }
        } else {
            SnackbarManager.show(Snackbar
                    .with(screen)
                    .text(R.string.Internet_error));
        }
    }
}
