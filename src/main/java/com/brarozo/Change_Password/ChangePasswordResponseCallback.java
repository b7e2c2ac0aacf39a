/*
 * Handles the server reply to a change-password request. When the session flag and the return code
 * are both "true", it reports success and closes the screen. When the session flag is anything
 * else, it starts a license check that resends the same password and user id if the license is
 * valid. Every other outcome dismisses the progress dialog and leaves the screen open.
 */
package com.brarozo.Change_Password;

import Common.AppUtils;
import Common.LicenseManager;

import app.login2.LoginResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class ChangePasswordResponseCallback implements Callback<LoginResponse> {
  final Change_Password_Screen screen;
  /**
   * Kept with the password so a retry after the license check can rebuild the identical request.
   */
  final String newPassword;
  final String patientUserId;

  ChangePasswordResponseCallback(Change_Password_Screen screen, String newPassword, String patientUserId) {
    this.screen = screen;
    this.newPassword = newPassword;
    this.patientUserId = patientUserId;
  }

  @Override
  public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
    if (response.isSuccessful()) {
      // The session flag is checked first, ignoring case; the return code only matters once the
      // session is accepted.
      if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {

        if (response.body().getReturnCode().equalsIgnoreCase("true")) {

          AppUtils.showMessage("Password changed successfully.", screen);
          // The progress dialog is not dismissed on this path; the activity is finished instead.
          screen.finish();

        } else {
          AppUtils.showMessage("Error occurred. Please try again. ", screen);
          screen.progressDialog.dismiss();
        }

      } else {
        screen.progressDialog.dismiss();
        // The dialog is closed before the check, and the retry callback keeps this object so a
        // resend reuses the stored values.
        LicenseManager.checkLicense(screen, new ChangePasswordRetryCallback(this));
      }
    } else {
      screen.progressDialog.dismiss();
    }
  }

  @Override
  public void onFailure(Call<LoginResponse> call, Throwable t) {
    screen.progressDialog.dismiss();
    Snackbar snackbar = Snackbar.with(screen)
        .text("Server is not responding. Please try again.");
    SnackbarManager.show(snackbar);
  }
}
