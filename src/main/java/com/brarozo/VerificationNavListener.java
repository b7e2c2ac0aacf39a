/*
 * Dialog button listener that opens Verification_Code_Screen and passes the confirm screen's
 * patientId as the UserID extra, whichever button was pressed. The confirm screen is not finished,
 * so it stays in the back stack.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

class VerificationNavListener implements DialogInterface.OnClickListener {
    final Confirm_Details_Screen screen;

    VerificationNavListener(Confirm_Details_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(screen, Verification_Code_Screen.class);
        intent.putExtra("UserID", screen.patientId);
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
