/*
 * Handles the server reply to an appointment cancellation for My_Appointments_Screen. The
 * cancellation counts as done only when the HTTP call succeeded and both the session flag and the
 * return code read "true". In that case the list is reloaded, a confirmation is shown and the
 * alarm at the item's position is cancelled. A rejected session goes to LicenseManager with a
 * CancelAppointmentRetry, which replays the cancellation from the fields kept here.
 */
package com.brarozo;

import app.booking.BookingResponse;
import Common.AppUtils;
import Common.LicenseManager;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelAppointmentCallback implements Callback<BookingResponse> {

    final My_Appointments_Screen screen;
    /**
     * The id, date, time and position are kept so CancelAppointmentRetry can call
     * cancelAppointment again with the same arguments.
     */
    final int position;
    final String appointmentId;
    final String appointmentDate;
    final String appointmentTime;

    CancelAppointmentCallback(My_Appointments_Screen my_Appointments_Screen,
                              int position, String appointmentId, String appointmentDate,
                              String appointmentTime) {
        screen = my_Appointments_Screen;
        this.position = position;
        this.appointmentId = appointmentId;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;

    }

    @Override
    public void onResponse(final Call<BookingResponse> call,
                           final Response<BookingResponse> response) {

        if (response.isSuccessful()) {

            if (response.body().getSessionIdentifier()
                    .equalsIgnoreCase("true")) {
                if (response.body().getReturnCode()
                        .equalsIgnoreCase("true")) {

                    screen.loadingDialog.dismiss();
                    screen.loadAppointments();
                    SnackbarManager.show(Snackbar.with(screen)
                            .text("Appointment Cancelled."));
                    screen.cancelAlarm(position);

                } else {
                    // The error text falls back in steps: first the server message, then the
                    // failure message when the server message is null or empty, then a fixed text
                    // when what is left is blank. For example, a message of two spaces has length
                    // 2, so it is kept, but it trims to empty and the fixed text is shown.
                    String errorMessage = response.body()
                            .getMessage();

                    if (errorMessage != null) {
                        if (errorMessage.length() <= 0) {
                            errorMessage = AppUtils
                                    .nullSafe(response
                                            .body()
                                            .getFailureMessage());
                        }
                    } else {
                        errorMessage = AppUtils
                                .nullSafe(response.body()
                                        .getFailureMessage());
                    }
                    if (errorMessage.trim().length() <= 0) {
                        errorMessage = "Appointment Cancellation failed. Please try again.";
                    }
                    SnackbarManager.show(Snackbar.with(screen)
                            .text(errorMessage));

                    screen.loadingDialog.dismiss();

                }
            } else {
                screen.loadingDialog.dismiss();
                // If the license check succeeds, the retry calls cancelAppointment again with this
                // callback's stored values.
                LicenseManager.checkLicense(screen,
                        new CancelAppointmentRetry(this));
            }
        } else {
            screen.loadingDialog.dismiss();
            SnackbarManager.show(Snackbar.with(screen)
                    .text("Appointment Cancellation failed. Please try again."));
        }

    }

    @Override
    public void onFailure(final Call<BookingResponse> call, final Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
