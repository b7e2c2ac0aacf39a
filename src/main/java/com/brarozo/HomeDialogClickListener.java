/*
 * Dialog button listener that holds a Home_Screen and takes no action when clicked.
 */
package com.brarozo;

import android.content.DialogInterface;

class HomeDialogClickListener implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    HomeDialogClickListener(Home_Screen home_Screen) {
        this.screen = home_Screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
