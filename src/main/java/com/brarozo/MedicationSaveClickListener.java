/*
 * Save button handler for a medication name the user typed. The text is trimmed first, so blank or
 * whitespace-only input only shows a prompt snackbar. With text and a network connection, the
 * keyboard is hidden and createUserMedication receives the trimmed name. Without a connection, the
 * no-internet snackbar appears instead.
 */
package com.brarozo;

import android.view.View;
import android.widget.EditText;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import Common.AppUtils;

class MedicationSaveClickListener implements View.OnClickListener {
    final Add_Reminder_Screen screen;
    final EditText medicationText;

    MedicationSaveClickListener(Add_Reminder_Screen add_Reminder_Screen, EditText editText) {
        this.screen = add_Reminder_Screen;
        this.medicationText = editText;
    }

    @Override
    public void onClick(View v) {
        String alarmTitle = this.medicationText.getText().toString().trim();
        if (alarmTitle.length() == 0) {
            SnackbarManager.show(Snackbar.with(this.screen).text("Please enter Medication name."));
        } else if (AppUtils.isNetworkAvailable(this.screen)) {
            AppUtils.hideKeyboard(this.screen, this.medicationText);
            this.screen.createUserMedication(alarmTitle);
        } else {
            SnackbarManager.show(Snackbar.with(this.screen).text(R.string.Internet_error));
        }
    }
}
