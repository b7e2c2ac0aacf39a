/*
 * Handles the drug-list reply for a medication name typed on the reminder screen. On full success
 * the returned items are cached in the database and the first item's id becomes the selected
 * medicine. It also sets the medicine type to "User_Med", closes both medication dialogs and shows
 * the typed name. A session identifier other than "true" starts a license check whose retry calls
 * createUserMedication with the same name. Every other outcome only closes the loading dialog.
 */
package com.brarozo;

import app.drug.DrugItem;
import app.drug.DrugResponse;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReminderDataCallback implements Callback<DrugResponse> {

    final Add_Reminder_Screen screen;
    final String text;

    ReminderDataCallback(Add_Reminder_Screen fragment, String item_name) {
        this.screen = fragment;
        this.text = item_name;
    }

    @Override
    public void onResponse(Call<DrugResponse> call, Response<DrugResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<DrugItem> items = response.body().getReturnData();

                    // Stays empty when nothing comes back, so selectedMedicineId is then blank.
                    String item_id = "";
                    if (items.size() > 0) {
                        item_id = items.get(0).getId();
                        screen.database.saveDrugItems(items);
                    }

                    screen.loadingDialog.dismiss();
                    screen.medicineType = "User_Med";

                    screen.medicationDialog.dismiss();
                    screen.userMedicationDialog.dismiss();

                    // The label shows the name that was sent, not a name taken from the reply.
                    screen.medicationText.setText(text);
                    screen.selectedMedicineId = item_id;

                } else {
                    screen.loadingDialog.dismiss();
                }
            } else {
                Common.LicenseManager.checkLicense(screen, new ReminderRetryListener(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<DrugResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
