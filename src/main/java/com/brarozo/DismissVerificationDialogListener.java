/*
 * Dialog button handler bound to the verification code screen; its click body is empty, so
 * pressing the button runs no code of its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class DismissVerificationDialogListener implements DialogInterface.OnClickListener {

    final Verification_Code_Screen screen;

    DismissVerificationDialogListener(Verification_Code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
