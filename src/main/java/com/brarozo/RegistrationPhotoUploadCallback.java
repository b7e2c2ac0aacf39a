package com.brarozo;

import android.app.ProgressDialog;
import app.url.UrlResult;

class RegistrationPhotoUploadCallback implements o.f_2<UrlResult> {

    final Registration_Screen screen;
    final ProgressDialog dialog;

    RegistrationPhotoUploadCallback(Registration_Screen activity, ProgressDialog progressDialog) {
        this.screen = activity;
        this.dialog = progressDialog;
    }

    @Override
    public void a(o.d_2<UrlResult> call, o.L<UrlResult> response) {
        // Dismissed first so the dialog closes on every reply.
        dialog.dismiss();
        if (response.c()) {
            // Only an exact, case-sensitive "success" counts. The returned URL is then kept in
            // deviceToken.
            if (response.a().getResult().equals("success")) {
                screen.deviceToken = response.a().getUrl();
            } else {
                Common.AppUtils.showMessage("Profile Picture Upload Failed.", screen);
            }
        } else {
            Common.AppUtils.showMessage("Profile Picture Upload Error.", screen);
        }
    }

    @Override
    public void a(o.d_2<UrlResult> call, Throwable t) {
        // Network failures close the dialog without any message.
        dialog.dismiss();
    }
}
