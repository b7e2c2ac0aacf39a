/*
 * Dialog button handler bound to the medications screen; its click body is empty, so the button
 * runs no code of its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class DismissMedicationsDialogListener implements DialogInterface.OnClickListener {

    final Medications_Screen screen;

    DismissMedicationsDialogListener(Medications_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
