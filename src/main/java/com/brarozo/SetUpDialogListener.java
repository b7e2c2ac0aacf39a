/*
 * Dialog button handler for SetUp_Screen whose onClick is empty, so pressing the button only
 * closes the dialog.
 */
package com.brarozo;

import android.content.DialogInterface;

// Dialog button listener that takes no action
class SetUpDialogListener implements DialogInterface.OnClickListener {
    final SetUp_Screen screen;

    SetUpDialogListener(SetUp_Screen setUpScreen) {
        this.screen = setUpScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
