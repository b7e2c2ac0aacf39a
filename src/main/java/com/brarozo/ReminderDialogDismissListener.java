package com.brarozo;

import android.app.Dialog;
import android.view.View;

class ReminderDialogDismissListener implements View.OnClickListener {
    final Add_Reminder_Screen screen;
    final Dialog dialog;

    ReminderDialogDismissListener(Add_Reminder_Screen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Copies the choice held in selectedFrequency into the label once the dialog is closed.
        screen.frequencyText.setText(screen.selectedFrequency);
    }
}
