/*
 * Dialog button handler with an empty body, so the button triggers no action of its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class NotificationNoopListener implements DialogInterface.OnClickListener {
    final Notification_Center_Screen screen;

    NotificationNoopListener(Notification_Center_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
    }
}
