package com.brarozo.Change_Password;

import Common.AppUtils;
import Common.LicenseManager;

import app.login2.LoginResponse;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import o.L;
import o.d_2;
import o.f_2;

/**
 * Reads "true"/"false" string flags from the response, compared case-insensitively. A null flag
 * throws NullPointerException.
 */
class ChangePasswordResponseCallback implements f_2<LoginResponse> {
  final Change_Password_Screen screen;
  final String newPassword;
  final String patientUserId;

  ChangePasswordResponseCallback(Change_Password_Screen screen, String newPassword, String patientUserId) {
    this.screen = screen;
    this.newPassword = newPassword;
    this.patientUserId = patientUserId;
  }

  @Override
  public void a(d_2<LoginResponse> call, L<LoginResponse> response) {
    if (response.c()) {
      // When the session flag is not "true", the dialog is dismissed and a license check runs. A
      // valid license resends the same password.
      if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {

        if (response.a().getReturnCode().equalsIgnoreCase("true")) {

          AppUtils.showMessage("Password changed successfully.", screen);
          screen.finish();

        } else {
          // A failed return code leaves the screen open so the user can try again.
          AppUtils.showMessage("Error occurred. Please try again. ", screen);
          screen.progressDialog.dismiss();
        }

      } else {
        screen.progressDialog.dismiss();
        LicenseManager.checkLicense(screen, new ChangePasswordRetryCallback(this));
      }
    }
  }

  @Override
  public void a(d_2<LoginResponse> call, Throwable t) {
    screen.progressDialog.dismiss();
    Snackbar snackbar = Snackbar.with(screen)
        .a("Server is not responding. Please try again.");
    SnackbarManager.show(snackbar);
  }
}
