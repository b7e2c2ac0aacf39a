/*
 * Ok-button listener for the two-hour alert. Its empty onClick leaves the appointment in place
 * while the dialog closes.
 */
package app.adapter;

import android.content.DialogInterface;

class LateCancelDismissClick implements DialogInterface.OnClickListener {
    final AppointmentsAdapter outer;

    LateCancelDismissClick(AppointmentsAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
