/*
 * Dialog click listener holding an Enter_New_Password_Screen; its onClick does nothing, whichever
 * button is pressed.
 */
package com.brarozo;

import android.content.DialogInterface;

class EnterNewPasswordClickListener implements DialogInterface.OnClickListener {
    final Enter_New_Password_Screen screen;

    EnterNewPasswordClickListener(Enter_New_Password_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
