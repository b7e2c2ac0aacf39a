/*
 * Click handler that closes the dialog it was built with; showInstructions attaches it to the OK
 * text of the instructions popup.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Pending_Activities_View owner;
    final Dialog dialog;

    DismissClickListener(Pending_Activities_View owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
