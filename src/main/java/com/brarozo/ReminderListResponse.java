package com.brarozo;

import android.view.View;

import app.medicine.MedicineResponse;
import o.L;
import o.d_2;
import o.f_2;

/**
 * Replaces the locally stored reminders with the server's list, then shows the reminders for the
 * current date.
 */
class ReminderListResponse implements f_2<MedicineResponse> {

    final Reminder_New reminderScreen;

    ReminderListResponse(Reminder_New reminderScreen) {
        this.reminderScreen = reminderScreen;
    }

    @Override
    public void a(d_2<MedicineResponse> call, L<MedicineResponse> response) {

        if (response.c()) {

            if (response.a().getSessionId().equalsIgnoreCase("true")) {
                if (response.a().getCode().equalsIgnoreCase("true")) {

                    reminderScreen.reminders = response.a().getMedicines();
                    // The table is cleared before the size check. An empty reply therefore also
                    // removes every stored reminder.
                    reminderScreen.database.execute("delete from patient_reminders");

                    if (reminderScreen.reminders.size() > 0) {
                        reminderScreen.mainContainer.setVisibility(View.VISIBLE);
                        reminderScreen.contentLayout.setVisibility(View.VISIBLE);
                        reminderScreen.errorLayout.setVisibility(View.GONE);
                        // The insert must come before loadReminders, which reads the date's
                        // entries back for display.
                        reminderScreen.database.insertReminders(reminderScreen.reminders);
                        reminderScreen.loadReminders(reminderScreen.currentDate);

                    } else {
                        reminderScreen.mainContainer.setVisibility(View.GONE);
                        reminderScreen.contentLayout.setVisibility(View.GONE);
                        reminderScreen.errorLayout.setVisibility(View.VISIBLE);
                    }

                    reminderScreen.progressDialog.dismiss();

                } else {
                    // A failed return code hides the content and shows the error view. Stored
                    // reminders are already gone at this point.
                    reminderScreen.contentLayout.setVisibility(View.GONE);
                    reminderScreen.errorLayout.setVisibility(View.VISIBLE);
                    reminderScreen.progressDialog.dismiss();
                }
            } else {
                reminderScreen.progressDialog.dismiss();

                // The dialog is dismissed first because the retry reruns loadMedications.
                Common.ConnectionHelper.renewSession(reminderScreen, new ReminderRetryCallback2(this));
            }
        }
    }

    @Override
    public void a(d_2<MedicineResponse> call, Throwable t) {
        reminderScreen.progressDialog.dismiss();

    }

}
