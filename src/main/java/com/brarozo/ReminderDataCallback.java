package com.brarozo;

import app.drug.DrugItem;
import app.drug.DrugResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the reply after a medicine is added by name. On success, the typed name and the first
 * returned id fill the reminder form.
 */
class ReminderDataCallback implements o.f_2<DrugResponse> {

    final Add_Reminder_Screen screen;
    final String text;

    ReminderDataCallback(Add_Reminder_Screen fragment, String item_name) {
        this.screen = fragment;
        this.text = item_name;
    }

    @Override
    public void a(o.d_2<DrugResponse> call, o.L<DrugResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<DrugItem> items = new ArrayList<>();
                    items = response.a().getReturnData();

                    // Stays empty when nothing comes back, so medicineId is then blank.
                    String item_id = "";
                    if (items.size() > 0) {
                        item_id = items.get(0).getId();
                        screen.database.insertDrugs(items);
                    }

                    screen.progressDialog.dismiss();
                    screen.medicineType = "User_Med";

                    // Both the list dialog and the add dialog close so the form is visible again.
                    screen.medicineListDialog.dismiss();
                    screen.addMedicineDialog.dismiss();

                    screen.medicineNameText.setText(text);
                    screen.medicineId = item_id;

                } else {
                    screen.progressDialog.dismiss();
                }
            } else {
                // The progress dialog stays open here while the retry listener re-runs the fetch.
                Common.ConnectionHelper.handleFailure(screen, new ReminderRetryListener(this));
            }
        }
    }

    @Override
    public void a(o.d_2<DrugResponse> call, Throwable t) {
        screen.progressDialog.dismiss();
    }
}
