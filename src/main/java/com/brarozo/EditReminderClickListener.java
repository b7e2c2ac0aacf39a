/*
 * Opens the add-reminder screen in edit mode for one medication chosen from a dialog on the
 * reminders screen, then closes that dialog.
 */
package com.brarozo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.medicine.Medicine;

class EditReminderClickListener implements View.OnClickListener {

    final Reminders_Screen screen;
    final Medicine medication;
    final Dialog dialog;

    EditReminderClickListener(Reminders_Screen screen, Medicine medication, Dialog dialog) {

        this.screen = screen;
        this.medication = medication;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(screen, Add_Reminder_Screen.class);
        // The medication travels under the key "Medication_Class" and the mode under "Flag"; the
        // target screen must read these same keys.
        intent.putExtra("Medication_Class", medication);
        intent.putExtra("Flag", "Edit");
        screen.startActivity(intent);
        dialog.dismiss();
    }
}
