/*
 * Closes the transaction failure screen when its back view is clicked, returning to whatever
 * activity lies beneath it.
 */
package com.brarozo.PaymentActivities.TransactionFail.TransactionFail_View;

import android.view.View;

class FailBackButtonListener implements View.OnClickListener {

    final TransactionFail_View activity;

    FailBackButtonListener(TransactionFail_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
