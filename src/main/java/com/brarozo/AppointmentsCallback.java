/*
 * Receives the server's answer to the appointment-list request for My_Appointments_Screen and
 * shows the result there. When the session and return flags are both "true", it shows the list or
 * the error message. When the session flag is anything else, it starts a license check whose
 * success handling wraps this callback. Every path, failure included, dismisses the screen's
 * loadingDialog.
 */
package com.brarozo;

import android.view.View;

import Common.LicenseManager;

import app.appointment3.AppointmentResponse;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppointmentsCallback implements Callback<AppointmentResponse>
{
    final My_Appointments_Screen screen;

    AppointmentsCallback(My_Appointments_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<AppointmentResponse> call, Throwable throwable)
    {
        screen.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response)
    {
        if (response.isSuccessful())
        {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true"))
            {
                if (response.body().getCode().equalsIgnoreCase("true"))
                {

                    // The old list is emptied before its reference is replaced by the list from
                    // the response body.
                    screen.appointments.clear();
                    screen.appointments = response.body().getItems();
                    if (screen.appointments.size() > 0)
                    {
                        // The order is reversed in place, so the items show in the reverse of the
                        // order the server sent them.
                        Collections.reverse(screen.appointments);
                        screen.errorMessage.setVisibility(View.GONE);
                        screen.showAppointments(screen.appointments);

                    }
                    else
                    {
                        // An empty result is pushed to the screen only when an adapter already
                        // exists; on a first load with no adapter, only the error message is
                        // shown.
                        if (screen.adapter != null)
                        {
                            screen.showAppointments(screen.appointments);
                        }
                        screen.errorMessage.setVisibility(View.VISIBLE);
                    }
                    screen.loadingDialog.dismiss();

                }
                else
                {
                    // A return code other than "true" hides the whole list rather than showing an
                    // empty one.
                    screen.listView.setVisibility(View.GONE);
                    screen.errorMessage.setVisibility(View.VISIBLE);
                    screen.loadingDialog.dismiss();

                }

            }
            else
            {
                screen.loadingDialog.dismiss();
                // The session flag was not "true", so a license check runs with a
                // ConfirmOnSuccessCallback built around this callback.
                LicenseManager.checkLicense(screen, new ConfirmOnSuccessCallback(this));
            }

        } else {
            screen.loadingDialog.dismiss();
        }
    }
}
