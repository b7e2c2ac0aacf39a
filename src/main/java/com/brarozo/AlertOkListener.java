package com.brarozo;

import android.content.DialogInterface;

/**
 * Ok of Confirm_Details_Screen's plain alert: the dialog closes by itself, nothing else happens.
 */
class AlertOkListener implements DialogInterface.OnClickListener {
    final Confirm_Details_Screen screen;

    AlertOkListener(Confirm_Details_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
