/*
 * Dialog button handler that finishes the week view screen, whichever button was pressed.
 */
package com.brarozo;

import android.content.DialogInterface;

class DocWeekViewCloseListener implements DialogInterface.OnClickListener {
    final Doc_Week_View_Screen screen;

    DocWeekViewCloseListener(Doc_Week_View_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
