/*
 * Dialog button handler tied to New_Doc_WeekView_Screen whose onClick is empty, so the button just
 * closes the dialog.
 */
package com.brarozo;

import android.content.DialogInterface;

// Dialog button listener that takes no action
class WeekViewDismissListener implements DialogInterface.OnClickListener {
    final New_Doc_WeekView_Screen screen;

    WeekViewDismissListener(New_Doc_WeekView_Screen newDocWeekViewScreen) {
        this.screen = newDocWeekViewScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
