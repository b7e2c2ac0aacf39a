/*
 * Handles the server's reply to a feedback submission from Feedback_Screen. A session flag that is
 * "true" leads on to the return code, which decides between thanking the user and closing the
 * screen, or showing a retry message and restoring the form. A null or other session flag starts a
 * license check instead, with a DismissAndConfirmCallback built around this callback.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;

import app.net.request.ProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the feedback submit response; a failed call dismisses the dialog and opens the form again.
 */
class FeedbackCallback implements Callback<ProfileResponse>
{
    final Feedback_Screen screen;

    FeedbackCallback(Feedback_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable throwable)
    {
        screen.loadingDialog.dismiss();
        screen.restoreForm();
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response)
    {
        if (response.isSuccessful())
        {
            // The null check comes first, so a missing session flag takes the license branch
            // instead of throwing.
            if ((response.body().getSessionIdentifier() != null) && (response.body().getSessionIdentifier().equalsIgnoreCase("true")))
            {
                // Only a true return code thanks the user and closes the screen.
                if (response.body().getReturnCode().equalsIgnoreCase("true"))
                {
                    screen.loadingDialog.dismiss();
                    AppUtils.showMessage("Thanks for your feedback.", screen);


                    screen.finishAfterSubmit();
                }
                else
                {
                    // On a rejected submission the screen stays open and the form is restored for
                    // another attempt.
                    AppUtils.showMessage("Your feedback could not be sent. Please try again.", screen);

                    screen.restoreForm();
                    screen.loadingDialog.dismiss();
                }
            }
            else
            {
                // This branch does not dismiss the dialog itself; it is left with the license
                // check's callback.
                LicenseManager.checkLicense(screen, new DismissAndConfirmCallback(this));

            }
        } else {
            // An unsuccessful HTTP status is handled the same way as a network failure.
            screen.loadingDialog.dismiss();
            screen.restoreForm();
        }
    }
}
