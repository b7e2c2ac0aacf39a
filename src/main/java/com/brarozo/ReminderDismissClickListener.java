package com.brarozo;

import android.view.View;

class ReminderDismissClickListener implements View.OnClickListener {
    final Add_Reminder_Screen screen;

    ReminderDismissClickListener(Add_Reminder_Screen add_Reminder_Screen) {
        this.screen = add_Reminder_Screen;
    }

    /**
     * Closes the screen's dialog, so screen.userMedicationDialog must already be set when this is clicked.
     */
    @Override
    public void onClick(View v) {
        this.screen.userMedicationDialog.dismiss();
    }
}
