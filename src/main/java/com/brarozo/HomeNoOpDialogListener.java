/*
 * Dialog button listener for Home_Screen whose click runs no code, leaving any closing to the
 * dialog itself.
 */
package com.brarozo;

import android.content.DialogInterface;

class HomeNoOpDialogListener implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    HomeNoOpDialogListener(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
