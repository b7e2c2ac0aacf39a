package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.appointment.AppointmentResponse;

/**
 * Handles the reply to an appointment update sent with token.
 */
class AppointmentUpdateResponse implements o.f_2<AppointmentResponse> {
    final Doctor_Appointment_Screen screen;
    final String token;

    AppointmentUpdateResponse(Doctor_Appointment_Screen screen, String token) {
        this.screen = screen;
        this.token = token;
    }

    @Override
    public void a(o.d_2<AppointmentResponse> call, o.L<AppointmentResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    screen.progressDialog7.dismiss();
                    // The reminder is set before the confirmation is shown.
                    screen.setReminder();
                    screen.showConfirmation();
                } else {
                    screen.progressDialog7.dismiss();
                    // The server's failure text is shown as given.
                    AppUtils.showMessage(response.a().getFailureMessage(), screen);
                }
            } else {
                // The dialog is left open here, and AppointmentRetryCallback2 dismisses it on
                // either outcome, retrying with the same token.
                LicenseManager.checkLicense(screen, new AppointmentRetryCallback2(this));
            }
        }
    }

    /**
     * A transport failure only dismisses the dialog.
     */
    @Override
    public void a(o.d_2<AppointmentResponse> call, Throwable t) {
        screen.progressDialog7.dismiss();
    }
}
