/*
 * Confirm handler for switching a medication on or off from the medications screen. It checks for
 * a network connection, then calls the screen's disable or enable method for the stored medication
 * id, or shows the internet error snackbar when offline.
 */
package com.brarozo;

import android.content.DialogInterface;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class MedicationToggleConfirmListener implements DialogInterface.OnClickListener {
    final Medications_Screen screen;
    final String action;
    final String medicationId;

    MedicationToggleConfirmListener(Medications_Screen screen, String action, String medicationId) {
        this.screen = screen;
        this.action = action;
        this.medicationId = medicationId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The match ignores case; any action text other than "Disable" falls through to enabling.
        if (action.equalsIgnoreCase("Disable")) {

            if (Common.AppUtils.isNetworkAvailable(screen)) {

                screen.disableMedication(medicationId);

            } else {
                SnackbarManager.show(Snackbar.with(screen)
                        .text(R.string.Internet_error));
            }

        } else {

            if (Common.AppUtils.isNetworkAvailable(screen)) {

                screen.enableMedication(medicationId);

            } else {
                SnackbarManager.show(Snackbar.with(screen)
                        .text(R.string.Internet_error));
            }
        }
    }
}
