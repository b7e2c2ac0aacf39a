/*
 * Dialog button listener that finishes the New_Doc_WeekView_Screen it holds, so pressing the
 * button closes that whole activity.
 */
package com.brarozo;

import android.content.DialogInterface;

class NewDocWeekViewFinishClickListener implements DialogInterface.OnClickListener {
    final New_Doc_WeekView_Screen newDocScreen;

    NewDocWeekViewFinishClickListener(New_Doc_WeekView_Screen newDocScreen) {
        this.newDocScreen = newDocScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        newDocScreen.finish();
    }
}
