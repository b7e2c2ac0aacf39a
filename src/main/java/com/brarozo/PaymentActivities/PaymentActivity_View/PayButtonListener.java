/*
 * Starts the payment flow on the activity when the pay view is clicked, which reads the current
 * amount.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import android.view.View;

class PayButtonListener implements View.OnClickListener {

    final PaymentActivity_View activity;

    PayButtonListener(PaymentActivity_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.startPayment();
    }
}
