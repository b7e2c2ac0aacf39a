/*
 * Dialog button listener with an empty onClick; the stored Home_Screen is kept, and pressing the
 * button only lets the dialog close.
 */
package com.brarozo;

import android.content.DialogInterface;

class HomeScreenNoOpClickListener implements DialogInterface.OnClickListener {
    final  Home_Screen homeScreen;

    HomeScreenNoOpClickListener(Home_Screen homeScreen) {
        this.homeScreen = homeScreen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
