/*
 * Handles the server reply to an appointment request made from Doctor_Appointment_Screen. When the
 * reply succeeds and both its session identifier and its return code read "true" (case ignored),
 * the loading dialog closes, then setReminder runs before showConfirmation. A false return code
 * closes the dialog and shows the server's failure message. Any other session identifier passes a
 * ReminderRetryCallback built from this object to LicenseManager.checkLicense, and the dialog is
 * not closed here. An error reply or a failed call only closes the dialog.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.patient6.PatientResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorAppointmentCallback implements Callback<PatientResponse> {
    /**
     * The request inputs are set once in the constructor and stay readable on this object after
     * the call returns.
     */
    final String communication;
    final String doctor;
    final Doctor_Appointment_Screen event;
    final String patient;
    final String remarks;
    final String slotTime;
    final String startDate;

    DoctorAppointmentCallback(Doctor_Appointment_Screen doctor_Appointment_Screen, String patient, String doctor, String startDate, String slotTime, String communication, String remarks) {
        this.event = doctor_Appointment_Screen;
        this.patient = patient;
        this.doctor = doctor;
        this.startDate = startDate;
        this.slotTime = slotTime;
        this.communication = communication;
        this.remarks = remarks;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    this.event.loadingDialog.dismiss();
                    this.event.setReminder();
                    this.event.showConfirmation();
                    return;
                }
                this.event.loadingDialog.dismiss();
                AppUtils.showMessage(response.body().getFailureMessage(), this.event);
                return;
            }
            // The retry callback receives this object, so it can reach the original request
            // values.
            LicenseManager.checkLicense(this.event, new ReminderRetryCallback(this));
        } else {
            this.event.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        this.event.loadingDialog.dismiss();
    }
}
