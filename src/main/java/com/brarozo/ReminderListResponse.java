/*
 * Handles the server reply with the reminder list for the reminder screen. A valid session and
 * true code replace the local reminders table with the returned list and either reload the current
 * day or show the empty layout. An invalid session runs a license check whose retry reloads
 * medications. The loading dialog is dismissed on every path.
 */
package com.brarozo;

import android.view.View;

import app.medicine.MedicineResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class ReminderListResponse implements Callback<MedicineResponse> {

    final Reminder_New reminderScreen;

    ReminderListResponse(Reminder_New reminderScreen) {
        this.reminderScreen = reminderScreen;
    }

    @Override
    public void onResponse(Call<MedicineResponse> call, Response<MedicineResponse> response) {

        if (response.isSuccessful()) {

            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {

                    reminderScreen.reminders = response.body().getMedicines();
                    // The table is cleared before the size check, so an empty reply leaves no
                    // stored reminders.
                    reminderScreen.database.executeSql("delete from patient_reminders");

                    if (reminderScreen.reminders.size() > 0) {
                        reminderScreen.mainContainer.setVisibility(View.VISIBLE);
                        reminderScreen.contentLayout.setVisibility(View.VISIBLE);
                        reminderScreen.errorLayout.setVisibility(View.GONE);
                        reminderScreen.database.saveReminders(reminderScreen.reminders);
                        // The day view reloads for currentDate only after the new list has been
                        // saved.
                        reminderScreen.loadReminders(reminderScreen.currentDate);

                    } else {
                        reminderScreen.mainContainer.setVisibility(View.GONE);
                        reminderScreen.contentLayout.setVisibility(View.GONE);
                        reminderScreen.errorLayout.setVisibility(View.VISIBLE);
                    }

                    reminderScreen.loadingDialog.dismiss();

                } else {
                    // This branch leaves mainContainer as it was and does not clear the table.
                    reminderScreen.contentLayout.setVisibility(View.GONE);
                    reminderScreen.errorLayout.setVisibility(View.VISIBLE);
                    reminderScreen.loadingDialog.dismiss();
                }
            } else {
                reminderScreen.loadingDialog.dismiss();

                Common.LicenseManager.checkLicense(reminderScreen, new ReminderRetryCallback2(this));
            }
        } else {
            reminderScreen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<MedicineResponse> call, Throwable t) {
        reminderScreen.loadingDialog.dismiss();

    }

}
