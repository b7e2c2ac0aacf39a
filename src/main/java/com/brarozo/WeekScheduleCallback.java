/*
 * Receives the doctor's slot list for New_Doc_WeekView_Screen, mirrors it into the local
 * org_doctor_schedule table and redraws the requested date from that table. The screen's loading
 * dialog is dismissed on every path, including a network failure. When the session identifier is
 * not "true", a license check runs with ReloadAppointmentsCallback holding this callback and its
 * date.
 */
package com.brarozo;

import android.view.View;

import app.slot.SlotResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WeekScheduleCallback implements Callback<SlotResponse> {
    final New_Doc_WeekView_Screen screen;
    final String date;

    WeekScheduleCallback(New_Doc_WeekView_Screen screen, String date) {
        this.screen = screen;
        this.date = date;
    }

    @Override
    public void onResponse(Call<SlotResponse> call, Response<SlotResponse> response) {
        if (response.isSuccessful() ) {

            if(response.body().getSessionIdentifier().equalsIgnoreCase("true")){

                // A code other than "true" leaves both the table and screen.appointments
                // unchanged.
                if (response.body().getCode().equalsIgnoreCase("true")) {

                    screen.appointments = response.body().getSlots();

                    if(screen.appointments.size()>0) {
                        // The local schedule table is cleared and refilled with the slots that
                        // arrived.
                        String deleteQuery="delete from org_doctor_schedule";
                        screen.database.executeSql(deleteQuery);
                        // Saving after the delete leaves the table holding only this response's
                        // slots before the day is redrawn from it.
                        screen.database.saveDoctorSchedules(screen.appointments);
                        screen.loadAppointmentsForDay(date);
                    }else{
                        // No slots: the table is emptied too, so the day shows the error message
                        // and none of the earlier slots.
                        screen.database.executeSql("delete from org_doctor_schedule");
                        screen.loadAppointmentsForDay(date);
                    }
                    screen.loadingDialog.dismiss();

                } else {

                    screen.loadingDialog.dismiss();

                }

            }else {
                screen.loadingDialog.dismiss();
                // The dialog is closed before the license check starts.
                Common.LicenseManager.checkLicense(screen, new ReloadAppointmentsCallback(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<SlotResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
