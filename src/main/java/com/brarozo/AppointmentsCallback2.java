/*
 * Handles the slot-list reply for Doc_Week_View_Screen and dismisses its loading dialog on every
 * path, failure included. Slots are stored and added as events only when the reply succeeds and
 * both its session identifier and code equal "true", ignoring case. A successful reply with any
 * other session identifier starts a license check, and its NextDayCallback reloads the screen's
 * appointments.
 */
package com.brarozo;

import Common.LicenseManager;

import app.slot.SlotResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppointmentsCallback2 implements Callback<SlotResponse> {
    final Doc_Week_View_Screen screen;

    AppointmentsCallback2(Doc_Week_View_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<SlotResponse> call, Response<SlotResponse> response) {
        if (response.isSuccessful()) {
            SlotResponse rs = response.body();
            if (rs.getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    // The list is stored even when it is empty; addEvents runs only when there is
                    // at least one slot.
                    this.screen.appointments = response.body().getSlots();
                    if (this.screen.appointments.size() > 0) {
                        this.screen.addEvents(this.screen.appointments);
                    }
                    this.screen.loadingDialog.dismiss();
                    return;
                }
                this.screen.loadingDialog.dismiss();
                return;
            }
            this.screen.loadingDialog.dismiss();
            LicenseManager.checkLicense(this.screen, new NextDayCallback(this));
        } else {
            this.screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<SlotResponse> call, Throwable t) {
        this.screen.loadingDialog.dismiss();
    }
}
