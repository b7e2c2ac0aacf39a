/*
 * Click listener that dismisses the dialog it was given, whichever view was clicked, and keeps a
 * reference to the screen too.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class Dialog_Dismiss_Listener implements View.OnClickListener {
    final New_Doc_WeekView_Screen screen;
    final Dialog dialog;

    Dialog_Dismiss_Listener(New_Doc_WeekView_Screen screen_, Dialog dialog_) {
        screen = screen_;
        dialog = dialog_;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
