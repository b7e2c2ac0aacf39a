/*
 * Dialog button handler that leaves the web view screen for the activity named by the activity's
 * failedClass field. It passes the dialog's text along as the "paymentResponse" extra.
 */
package com.elterix.mobile.sdk.activty;

import android.content.DialogInterface;
import android.content.Intent;

import com.elterix.mobile.sdk.SdkContextProvider;

/**
 * A simple event listener to redirect the user to the failed activity after
 * an unrecoverable error
 */
class FailedRedirectListener implements DialogInterface.OnClickListener {

    final WebviewActivity activity;
    final String message;

    FailedRedirectListener(WebviewActivity wv,String message) {
        this.activity = wv;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The target class is looked up by name only when the button is clicked. If it cannot
            // be found, the exception is just printed and the activity stays open.
            Intent intent = new Intent(SdkContextProvider.getContext(), Class.forName(activity.failedClass));
            intent.putExtra("paymentResponse", message);
            activity.startActivity(intent);
            activity.finish();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
