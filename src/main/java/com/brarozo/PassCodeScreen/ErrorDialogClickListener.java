/*
 * Handles "OK" on PassCodeScreen message dialogs by closing the dialog and, when its title is
 * "Re-enter", raising the keyboard on the first digit box.
 */
package com.brarozo.PassCodeScreen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final PassCodeScreen screen;
    final AlertDialog dialog;
    /**
     * Holds the dialog's title, not its body text, because showMessageDialog passes its title
     * here.
     */
    final String message;

    ErrorDialogClickListener(PassCodeScreen screen, AlertDialog dialog, String message) {
        this.screen = screen;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        if (message.equalsIgnoreCase("Re-enter")) {
            screen.showKeyboard(screen.pinDigit1);
        }
    }
}
