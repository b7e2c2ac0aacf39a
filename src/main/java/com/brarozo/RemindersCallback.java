/*
 * Handles the medicine list reply for Reminders_Screen. When the HTTP call succeeds with session
 * and code both "true", it stores the medicines on the screen and builds their events if there are
 * any. A rejected session dismisses the dialog and runs LicenseManager with a
 * RemindersRetryCallback that reloads the medications.
 */
package com.brarozo;

import app.medicine.MedicineResponse;
import Common.LicenseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemindersCallback implements Callback<MedicineResponse> {

    final Reminders_Screen screen;

    RemindersCallback(Reminders_Screen reminders_Screen) {
        screen = reminders_Screen;
    }

    @Override
    public void onResponse(final Call<MedicineResponse> call,
                           final Response<MedicineResponse> response) {

        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {

                if (response.body().getCode().equalsIgnoreCase("true")) {
                    screen.medications = response.body().getMedicines();

                    // An empty list still replaces screen.medications but builds no events.
                    if (screen.medications.size() > 0) {
                        screen.buildEvents(screen.medications);

                    }
                    screen.loadingDialog.dismiss();

                } else {
                    screen.loadingDialog.dismiss();
                }

            } else {

                screen.loadingDialog.dismiss();

                LicenseManager.checkLicense(screen,
                        new RemindersRetryCallback(this));

            }
        } else {
            screen.loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(final Call<MedicineResponse> call, final Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
