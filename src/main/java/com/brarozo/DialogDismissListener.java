/*
 * Click handler that closes the dialog it was built with and leaves the screen itself open.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Doc_detail_Screen screen;
    final Dialog dialog;

    DialogDismissListener(Doc_detail_Screen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
