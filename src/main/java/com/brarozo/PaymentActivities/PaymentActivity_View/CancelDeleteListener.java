/*
 * Handles the No answer of the delete-card dialog; the empty body leaves the card in place and the
 * dialog closes.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final PaymentActivity_View activity;

    CancelDeleteListener(PaymentActivity_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
