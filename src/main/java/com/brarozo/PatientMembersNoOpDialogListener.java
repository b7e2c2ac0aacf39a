/*
 * Dialog button listener for Patient_Members whose click runs no code, so the button has no action
 * of its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class PatientMembersNoOpDialogListener implements DialogInterface.OnClickListener {
    final Patient_Members members;

    PatientMembersNoOpDialogListener(Patient_Members members) {
        this.members = members;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
