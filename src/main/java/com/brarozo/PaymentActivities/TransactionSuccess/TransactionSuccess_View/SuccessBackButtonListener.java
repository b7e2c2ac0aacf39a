/*
 * Closes the transaction success screen when its back view is clicked, returning to whatever
 * activity lies beneath it.
 */
package com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View;

import android.view.View;

class SuccessBackButtonListener implements View.OnClickListener {

    final TransactionSuccess_View activity;

    SuccessBackButtonListener(TransactionSuccess_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
