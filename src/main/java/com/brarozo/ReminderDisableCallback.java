package com.brarozo;

import android.content.Context;

import app.lookup.LookupResponse;

/**
 * Handles the reply to disabling a medication reminder. The progress dialog is dismissed on every
 * path except the early return at the top.
 */
class ReminderDisableCallback
    implements o.f_2<LookupResponse>
{

    final Reminders_Screen screen;
    final String reminderId;

    ReminderDisableCallback(Reminders_Screen reminders_screen, String s)
    {
        super();
        screen = reminders_screen;
        reminderId = s;
    }

    @Override
    public void a(o.d_2<LookupResponse> call, Throwable throwable)
    {
        screen.progressDialog20.dismiss();
    }

    @Override
    public void a(o.d_2<LookupResponse> call, o.L<LookupResponse> response)
    {
        if(!response.c())
            return;
        // Any value other than "true" (case ignored) skips the result check and runs a license
        // check through ReminderCallback.
        if(response.a().getSessionIdentifier().equalsIgnoreCase("true"))
        {
            if(response.a().getReturnCode().equalsIgnoreCase("true"))
            {
                Common.AppUtils.showMessage("Medication Disabled Successfully.", screen);
                screen.progressDialog20.dismiss();
                // Events are cleared and the week view refreshed before the medications are loaded
                // again.
                screen.events.clear();
                screen.weekView.refresh();
                screen.loadMedications();
                Common.AppUtils.needsRefresh = false;
            } else
            {
                com.nispok.snackbar.q.a(com.nispok.snackbar.n_2.b((Context) screen).a("Failed to Disable Medication. Please try again."));
                screen.progressDialog20.dismiss();
                return;
            }
        } else
        {
            screen.progressDialog20.dismiss();
            Common.LicenseManager.checkLicense(screen, new ReminderCallback(this));
            return;
        }
    }
}
