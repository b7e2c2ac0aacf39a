/*
 * Closes the payment screen when the back view is clicked.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import android.view.View;

import com.brarozo.R;

class BackButtonListener implements View.OnClickListener {

    final PaymentActivity_View activity;

    BackButtonListener(PaymentActivity_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
        // This runs right after finish so that the closing uses these slide animations.
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
