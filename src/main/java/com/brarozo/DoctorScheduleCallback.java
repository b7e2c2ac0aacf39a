/*
 * Handles the server reply for a doctor's slots on forDate and refreshes the org_doctor_schedule
 * table that loadSchedule reads. When the session identifier and the code both read "true", the
 * slots are kept on the screen and written to the table. A false code or a failed call empties the
 * table before loadSchedule(forDate) runs. Any other session identifier passes a
 * DoctorScheduleRetryListener to LicenseManager.checkLicense, and an error reply only closes the
 * loading dialog.
 */
package com.brarozo;

import android.view.View;

import Common.LicenseManager;
import app.slot.SlotResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorScheduleCallback implements Callback<SlotResponse> {
    final Doctor_Appointment_Screen event;
    /**
     * The date string sent with the request, reused by loadSchedule and by the retry.
     */
    final String forDate;

    DoctorScheduleCallback(Doctor_Appointment_Screen doctor_Appointment_Screen, String forDate) {
        this.event = doctor_Appointment_Screen;
        this.forDate = forDate;
    }

    @Override
    public void onResponse(Call<SlotResponse> call, Response<SlotResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    this.event.appointments = response.body().getSlots();
                    // The cached schedule is wiped before inserting, so the table holds only
                    // this response's slots (none for an empty list, so the day shows the error
                    // text). loadSchedule then reads from that table.
                    this.event.database.executeSql("delete from org_doctor_schedule");
                    if (this.event.appointments.size() > 0) {
                        this.event.database.saveDoctorSchedules(this.event.appointments);
                    }
                    this.event.loadSchedule(this.forDate);
                    this.event.loadingDialog.dismiss();
                    return;
                }
                this.event.loadingDialog.dismiss();
                this.event.database.executeSql("delete from org_doctor_schedule");
                this.event.loadSchedule(this.forDate);
                return;
            }
            LicenseManager.checkLicense(this.event, new DoctorScheduleRetryListener(this));
        } else {
            this.event.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<SlotResponse> call, Throwable t) {
        this.event.loadingDialog.dismiss();
        // Clearing here means slots stored by an earlier response are not shown for this date.
        this.event.database.executeSql("delete from org_doctor_schedule");
        this.event.loadSchedule(this.forDate);
    }
}
