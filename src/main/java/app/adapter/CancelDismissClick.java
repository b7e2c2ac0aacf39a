/*
 * No-button listener for the cancel confirmation. Its empty onClick leaves the appointment as it
 * is, and the dialog closes on its own.
 */
package app.adapter;

import android.content.DialogInterface;

class CancelDismissClick implements DialogInterface.OnClickListener {
    final AppointmentsAdapter outer;

    CancelDismissClick(AppointmentsAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
