/*
 * Dialog button listener whose onClick does nothing, so the button's only effect is the dialog
 * closing as AlertDialog buttons do.
 */
package com.brarozo;

import android.content.DialogInterface;

class DocWeekViewNoOpClickListener implements DialogInterface.OnClickListener {
    final Doc_Week_View_Screen docScreen;

    DocWeekViewNoOpClickListener(Doc_Week_View_Screen docScreen) {
        this.docScreen = docScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
