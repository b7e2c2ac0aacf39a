package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.patient7.PatientResponse;

import android.content.Context;

/**
 * Handles the reply to enabling medicationId. A failed call only dismisses the progress dialog.
 */
class MedicationEnableCallback implements o.f_2<PatientResponse> {
    final Reminders_Screen screen;
    final String medicationId;

    MedicationEnableCallback(Reminders_Screen reminders_Screen, String str) {
        this.screen = reminders_Screen;
        this.medicationId = str;
    }

    @Override
    public void a(o.d_2<PatientResponse> call, Throwable throwable) {
        this.screen.progressDialog20.dismiss();
    }

    @Override
    public void a(o.d_2<PatientResponse> call, o.L<PatientResponse> response) {
        if (response.c()) {
            // The flags come back as text and are compared to "true" ignoring case. A session flag
            // other than "true" hands off to LicenseManager with ReminderActionCallback.
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    AppUtils.b("Medication Enabled Successfully.", this.screen);
                    this.screen.progressDialog20.dismiss();
                    // Events are cleared before loadMedications refills them, so entries are not
                    // added twice.
                    this.screen.events.clear();
                    this.screen.weekView.a();
                    this.screen.loadMedications();
                    AppUtils.c = false;
                    return;
                }
                com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) this.screen)
                        .a("Failed to Enable Medication. Please try again."));
                this.screen.progressDialog20.dismiss();
                return;
            }
            this.screen.progressDialog20.dismiss();
            LicenseManager.a(this.screen, new ReminderActionCallback(this));
        }
    }
}
