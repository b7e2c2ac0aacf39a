/*
 * On a successful disable, clears the screen's week view events and reloads the medications. When
 * the session flag is not "true", it closes the dialog and hands control to a license check whose
 * callback holds this object.
 */
package com.brarozo;

import app.lookup.LookupResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to disabling a medication reminder. The progress dialog is dismissed on every
 * path.
 */
class ReminderDisableCallback
    implements Callback<LookupResponse>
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
    public void onFailure(Call<LookupResponse> call, Throwable throwable)
    {
        screen.loadingDialog.dismiss();
        SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
    }

    @Override
    public void onResponse(Call<LookupResponse> call, Response<LookupResponse> response)
    {
        if(!response.isSuccessful())
        {
            screen.loadingDialog.dismiss();
            SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
            return;
        }
        // Two string flags are read in order, first the session identifier and then the return
        // code, and each is compared case-insensitively with "true".
        if(response.body().getSessionIdentifier().equalsIgnoreCase("true"))
        {
            if(response.body().getReturnCode().equalsIgnoreCase("true"))
            {
                Common.AppUtils.showMessage("Medication Disabled Successfully.", screen);
                screen.loadingDialog.dismiss();
                // The old events are cleared and the week view is notified before loadMedications
                // runs, so the view is emptied first rather than still showing the previous
                // events.
                screen.events.clear();
                screen.weekView.notifyDatasetChanged();
                screen.loadMedications();
                // needsRefresh is cleared only on a successful disable.
                Common.AppUtils.needsRefresh = false;
            } else
            {
                SnackbarManager.show(Snackbar.with(screen).text("Failed to Disable Medication. Please try again."));
                screen.loadingDialog.dismiss();
                return;
            }
        } else
        {
            screen.loadingDialog.dismiss();
            // On an invalid session, a ReminderCallback wrapping this object is passed to the
            // license check.
            Common.LicenseManager.checkLicense(screen, new ReminderCallback(this));
            return;
        }
    }
}
