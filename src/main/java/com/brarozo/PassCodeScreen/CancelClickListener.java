/*
 * Handler for the "No" choice of the forgot-passcode dialog; it does nothing, so the lock screen
 * stays unchanged once the dialog closes.
 */
package com.brarozo.PassCodeScreen;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PassCodeScreen screen;

    CancelClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
