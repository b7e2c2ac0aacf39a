/*
 * Once the license check succeeds, resends the change-password request with the values kept by the
 * response callback; a license error does nothing, because that dialog was already dismissed.
 */
package com.brarozo.Change_Password;

import Common.LicenseManager;

class ChangePasswordRetryCallback implements LicenseManager.LicenseCallback {
  final ChangePasswordResponseCallback changeCallback;

  ChangePasswordRetryCallback(ChangePasswordResponseCallback changeCallback) {
    this.changeCallback = changeCallback;
  }

  @Override
  public void onLicenseValid() {
    changeCallback.screen.sendChangePasswordRequest(changeCallback.newPassword, changeCallback.patientUserId);
  }

  @Override
  public void error() {
  }
}
