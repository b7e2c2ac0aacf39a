/*
 * Click listener for a Reminders_Screen dialog that disables or enables one medication. The button
 * index is ignored, so any button it is attached to triggers the action.
 */
package com.brarozo;

import android.content.DialogInterface;

import Common.AppUtils;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class ReminderDisableClickListener implements DialogInterface.OnClickListener {
    final Reminders_Screen screen;
    final String action;
    final String medicationId;

    ReminderDisableClickListener(Reminders_Screen screen, String action, String medicationId) {
        this.screen = screen;
        this.action = action;
        this.medicationId = medicationId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // "Disable" in any case disables; every other action enables. Either way, with no network
        // connection it only shows a snackbar and leaves the medication as it was.
        if (action.equalsIgnoreCase("Disable")) {
            if (AppUtils.isNetworkAvailable(screen)) {
                screen.disableMedication(medicationId);
            } else {
                SnackbarManager.show(Snackbar.with(screen).text(R.string.Internet_error));
            }
        } else {
            if (AppUtils.isNetworkAvailable(screen)) {
                screen.enableMedication(medicationId);
            } else {
                SnackbarManager.show(Snackbar.with(screen).text(R.string.Internet_error));
            }
        }
    }
}
