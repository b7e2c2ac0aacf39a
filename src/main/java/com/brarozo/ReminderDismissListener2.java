/*
 * Click listener that only closes the screen's medication dialog, without copying any selection
 * back to the reminder screen.
 */
package com.brarozo;

import android.view.View;

class ReminderDismissListener2 implements View.OnClickListener {
    final Add_Reminder_Screen screen;

    ReminderDismissListener2(Add_Reminder_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.medicationDialog.dismiss();
    }}
