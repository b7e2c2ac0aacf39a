package com.brarozo;

import android.content.DialogInterface;

/**
 * The "No" of Reminders_Screen's confirm dialog: nothing beyond the dialog's own dismissal.
 */
class ReminderDismissListener implements DialogInterface.OnClickListener {

    final Reminders_Screen screen;

    ReminderDismissListener(Reminders_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
