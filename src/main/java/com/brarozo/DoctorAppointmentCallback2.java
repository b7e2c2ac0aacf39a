package com.brarozo;

import app.appointment.response.AppointmentResponse;

/**
 * Handles the appointment booking reply. The two strings are stored but never read in this class.
 */
class DoctorAppointmentCallback2 implements o.f_2<AppointmentResponse> {

    final Doctor_Appointment_Screen screen;
    final String firstArg;
    final String secondArg;

    DoctorAppointmentCallback2(Doctor_Appointment_Screen activity, String first, String second) {
        this.screen = activity;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public void a(o.d_2<AppointmentResponse> call, o.L<AppointmentResponse> response) {
        if (response.c()) {
            // The return code arrives as text, and only "true" in any letter case counts as
            // booked.
            if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                screen.progressDialog7.dismiss();

                // The reminder is set before the confirmation is shown.
                screen.setReminder();

                screen.showConfirmation();
            } else {
                screen.progressDialog7.dismiss();
                Common.AppUtils.showMessage(response.a().getFailureMessage(), screen);
            }
        } else {
            // The progress dialog stays open on this path and is left to the retry flow.
            Common.LicenseManager.checkLicense(screen, new DoctorAppointmentRetryListener(this));
        }
    }

    @Override
    public void a(o.d_2<AppointmentResponse> call, Throwable t) {
        screen.progressDialog7.dismiss();
        Common.AppUtils.showMessage(screen.getString(R.string.WentWrong), screen);
    }
}
