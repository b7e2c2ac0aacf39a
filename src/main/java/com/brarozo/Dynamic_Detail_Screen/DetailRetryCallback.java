/*
 * After a license check that follows a rejected session, closes the current progress dialog and
 * fetches the panel details again, which opens a new dialog; a license error only closes the
 * dialog.
 */
package com.brarozo.Dynamic_Detail_Screen;

import Common.LicenseManager;

class DetailRetryCallback implements LicenseManager.LicenseCallback {
  final PanelDetailsCallback callback;

  DetailRetryCallback(PanelDetailsCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onLicenseValid() {
    callback.screen.progressDialog.dismiss();
    callback.screen.fetchPanelDetails();
  }

  @Override
  public void error() {
    callback.screen.progressDialog.dismiss();
  }
}
