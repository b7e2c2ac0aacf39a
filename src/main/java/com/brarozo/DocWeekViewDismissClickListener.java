/*
 * Click listener that closes the dialog it was built with. The Doc_Week_View_Screen reference is
 * stored, but onClick does not use it.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class DocWeekViewDismissClickListener implements View.OnClickListener {
    final Doc_Week_View_Screen docScreen;
    final Dialog dialog;

    DocWeekViewDismissClickListener(Doc_Week_View_Screen docScreen, Dialog dialog) {
        this.docScreen = docScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
