/*
 * Click listener for Add_Reminder_Screen that keeps no state of its own and delegates all work to
 * the screen's medication popup method.
 */
package com.brarozo;

import android.view.View;

class ReminderCancelListener implements View.OnClickListener {
    final Add_Reminder_Screen screen;

    ReminderCancelListener(Add_Reminder_Screen screen) {
        this.screen = screen;
    }

    /**
     * Hands the click to showUserMedicationPopup.
     */
    @Override
    public void onClick(View view) {
        screen.showUserMedicationPopup();
    }}
