/*
 * Cancel button handler for the compose dialog: it closes the dialog and blanks the fragment's
 * draft fields, including activityId, so nothing carries over until the next showMessageDialog
 * fills them again.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final Pending_Activities_View owner;
    final Dialog dialog;

    CancelClickListener(Pending_Activities_View owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.doctorNameText = "";
        owner.activityId = "";
        owner.messageSubject = "";
        owner.messageBody = "";
    }
}
