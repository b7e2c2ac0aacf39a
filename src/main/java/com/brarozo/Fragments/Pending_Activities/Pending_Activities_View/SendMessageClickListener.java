/*
 * Send button handler for the compose dialog: it closes the dialog, stores the trimmed subject and
 * body on the fragment, then sends them to the doctor id that showMessageDialog put in activityId.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class SendMessageClickListener implements View.OnClickListener {
    final Pending_Activities_View owner;
    final Dialog dialog;
    final TextView subjectView;
    final EditText messageText;

    SendMessageClickListener(Pending_Activities_View owner, Dialog dialog, TextView subjectView,
                             EditText messageText) {
        this.owner = owner;
        this.dialog = dialog;
        this.subjectView = subjectView;
        this.messageText = messageText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The owner's fields are set first, because sendMessage receives them back from owner.
        owner.messageSubject = subjectView.getText().toString().trim();
        owner.messageBody = messageText.getText().toString().trim();
        owner.sendMessage(owner.messageSubject, owner.messageBody, owner.activityId);
    }
}
