/*
 * Dialog handler that deletes cached patient rows, opens OktaActivity with the Logout action and
 * closes the task's activities. Unlike LogoutConfirmListener, it leaves the menu item and the
 * stored session values unchanged.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final Home_Screen screen;

    LogoutDialogListener(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.database.executeSql("delete from org_patient_master");
        Intent intent = new Intent(screen, OktaActivity.class);
        intent.putExtra("action", "Logout");
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        screen.finishAffinity();
    }
}
