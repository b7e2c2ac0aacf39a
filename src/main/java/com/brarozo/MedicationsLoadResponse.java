/*
 * Handles the server reply carrying the medication list for the medications screen. On a valid
 * session and true code it stores the list on the screen, builds a fresh adapter and shows either
 * the list or the empty message. An invalid session triggers a license check that can retry. The
 * progress dialog is dismissed on every path, including failures.
 */
package com.brarozo;

import android.view.View;

import java.util.Collections;

import app.adapter.MedicationAdapter;
import app.medicine.MedicineResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class MedicationsLoadResponse implements Callback<MedicineResponse> {

    final Medications_Screen screen;

    MedicationsLoadResponse(Medications_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<MedicineResponse> call, Response<MedicineResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    // Assumes the body returns a non-null list, since size is called on it right
                    // away.
                    screen.medications = response.body().getMedicines();
                    if (screen.medications.size() > 0) {
                        // Sorted in place by the schedule comparator before the adapter sees it,
                        // so rows appear in the comparator's order.
                        Collections.sort(screen.medications, new ScheduleDateComparator(this));
                        screen.medicationAdapter = new MedicationAdapter(screen, screen.medications, screen.database, screen.toggleListener);
                        screen.medicationAdapter.notifyDataSetChanged();
                        screen.medicationAdapter.notifyDataSetInvalidated();
                        screen.medicationList.setAdapter(screen.medicationAdapter);
                        screen.errorMessage.setVisibility(View.GONE);
                        // Reminders are scheduled only when at least one medication came back.
                        screen.scheduleReminders(screen.medications);
                    } else {
                        // An empty list still gets a new adapter, so rows from an earlier load are
                        // cleared from the view.
                        screen.medicationAdapter = new MedicationAdapter(screen, screen.medications, screen.database, screen.toggleListener);
                        screen.medicationAdapter.notifyDataSetChanged();
                        screen.medicationAdapter.notifyDataSetInvalidated();
                        screen.medicationList.setAdapter(screen.medicationAdapter);
                        screen.errorMessage.setVisibility(View.VISIBLE);
                    }

                    screen.progressDialog.dismiss();

                } else {
                    screen.progressDialog.dismiss();

                }
            } else {
                screen.progressDialog.dismiss();

                Common.LicenseManager.checkLicense(screen, new HolderRetryCallback(this));
            }
        } else {
            screen.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<MedicineResponse> call, Throwable t) {
        screen.progressDialog.dismiss();

    }
}
