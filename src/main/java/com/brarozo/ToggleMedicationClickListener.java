package com.brarozo;

import android.app.Dialog;
import android.view.View;

/**
 * The Enable/Disable button of a reminder's details dialog on Reminders_Screen. It closes the
 * dialog and, for a reminder the user made (system flag "N"), asks to confirm the opposite of its
 * active flag: "Disable" when it is "Y", "Enable" otherwise.
 */
class ToggleMedicationClickListener implements View.OnClickListener {

    final Reminders_Screen screen;
    final String activeFlag;
    final String systemFlag;
    final String reminderId;
    final Dialog dialog;

    ToggleMedicationClickListener(Reminders_Screen screen, String activeFlag, String systemFlag, String reminderId, Dialog dialog) {
        this.screen = screen;
        this.activeFlag = activeFlag;
        this.systemFlag = systemFlag;
        this.reminderId = reminderId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (systemFlag.equalsIgnoreCase("N")) {
            String action = activeFlag.equalsIgnoreCase("Y") ? "Disable" : "Enable";
            screen.showConfirmDialog("Do you want to " + action.toLowerCase() + " this medication reminder?", action, reminderId);
        }
    }
}
