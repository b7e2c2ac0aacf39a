/*
 * A second Home_Screen dialog listener with an empty click handler, so the button has no action of
 * its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class HomeNoOpDialogListener2 implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    HomeNoOpDialogListener2(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }}
