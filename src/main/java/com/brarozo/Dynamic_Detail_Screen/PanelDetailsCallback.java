/*
 * Handles the panel-details reply. When the session flag and the return code are both "true", it
 * stores the list and renders it. A rejected session starts a license check that refetches, and
 * that path leaves the dialog for DetailRetryCallback to close. Every other outcome dismisses the
 * progress dialog here.
 */
package com.brarozo.Dynamic_Detail_Screen;

import Common.LicenseManager;

import app.panel.PanelResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class PanelDetailsCallback implements Callback<PanelResponse> {
  final Dynamic_Detail_Screen screen;

  PanelDetailsCallback(Dynamic_Detail_Screen screen) {
    this.screen = screen;
  }

  @Override
  public void onResponse(Call<PanelResponse> call, Response<PanelResponse> response) {
    if (response.isSuccessful()) {
      if (response.body().getSessionId().equalsIgnoreCase("true")) {

        if (response.body().getReturnCode().equalsIgnoreCase("true")) {

          screen.panels = response.body().getPanelDetails();
          // An empty list skips rendering, so rows from an earlier render stay on screen.
          if (screen.panels.size() > 0) {

            screen.renderPanels(screen.panels);
          }

          screen.progressDialog.dismiss();

        } else {
          screen.progressDialog.dismiss();
        }


      } else {
        // The dialog stays open here; DetailRetryCallback dismisses it on both license outcomes.
        LicenseManager.checkLicense(screen, new DetailRetryCallback(this));
      }
    } else {
      screen.progressDialog.dismiss();
    }
  }

  @Override
  public void onFailure(Call<PanelResponse> call, Throwable t) {
    screen.progressDialog.dismiss();
  }
}
