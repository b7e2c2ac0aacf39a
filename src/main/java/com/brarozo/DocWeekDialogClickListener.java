/*
 * Handles a click on one option in a week-view dialog. It closes the dialog, stores the option's
 * value as the screen's selectedDate, and then asks the screen to update appointments using the
 * option's label. The date is written before updateAppointment runs, so the update sees the new
 * value.
 */
package com.brarozo;

import android.app.Dialog;
import android.view.View;

class DocWeekDialogClickListener implements View.OnClickListener {
    final Doc_Week_View_Screen screen;
    final Dialog dialog;
    final String selectedValue;
    final String selectedLabel;

    DocWeekDialogClickListener(Doc_Week_View_Screen screen, Dialog dialog, String selectedValue, String selectedLabel) {
        this.screen = screen;
        this.dialog = dialog;
        this.selectedValue = selectedValue;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.screen.selectedDate = this.selectedValue;
        this.screen.updateAppointment(this.selectedLabel);
    }
}
