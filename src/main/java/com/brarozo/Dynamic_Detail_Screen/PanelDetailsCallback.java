package com.brarozo.Dynamic_Detail_Screen;

import Common.LicenseManager;

import app.panel.PanelResponse;

import o.L;
import o.d_2;
import o.f_2;

/**
 * Replaces screen.panels with the response list. An empty list is stored but not rendered.
 */
class PanelDetailsCallback implements f_2<PanelResponse> {
  final Dynamic_Detail_Screen screen;

  PanelDetailsCallback(Dynamic_Detail_Screen screen) {
    this.screen = screen;
  }

  @Override
  public void a(d_2<PanelResponse> call, L<PanelResponse> response) {
    if (response.c()) {
      if (response.a().getSessionId().equalsIgnoreCase("true")) {

        if (response.a().getReturnCode().equalsIgnoreCase("true")) {

          screen.panels = response.a().getPanelDetails();
          if (screen.panels.size() > 0) {

            screen.renderPanels(screen.panels);
          }

          screen.progressDialog.dismiss();

        } else {
          screen.progressDialog.dismiss();
        }


      } else {
        // The dialog stays up here; DetailRetryCallback dismisses it.
        LicenseManager.checkLicense(screen, new DetailRetryCallback(this));
      }
    }
  }

  @Override
  public void a(d_2<PanelResponse> call, Throwable t) {
    // Failure only dismisses the dialog and shows no message.
    screen.progressDialog.dismiss();
  }
}
