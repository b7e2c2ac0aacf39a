/*
 * Dialog button handler that opens Confirm_Details_Screen from SetUp_Screen. It passes the
 * PatientInfo it was built with as the "Result_Data" extra and slides the new screen in from the
 * right.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

import app.patient5.PatientInfo;

// Opens the confirm details screen with the result
class ConfirmDetailsListener implements DialogInterface.OnClickListener {
    final SetUp_Screen screen;
    final PatientInfo result;

    ConfirmDetailsListener(SetUp_Screen setUpScreen, PatientInfo patientInfo) {
        this.screen = setUpScreen;
        this.result = patientInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent confirmIntent = new Intent(this.screen, Confirm_Details_Screen.class);
        // Confirm_Details_Screen has to read the extra under this same key. The putExtra call
        // needs PatientInfo to be Parcelable or Serializable.
        confirmIntent.putExtra("Result_Data", this.result);
        this.screen.startActivity(confirmIntent);
        this.screen.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
