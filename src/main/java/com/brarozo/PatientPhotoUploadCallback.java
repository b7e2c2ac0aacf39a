package com.brarozo;

import Common.AppUtils;
import android.app.ProgressDialog;
import app.url.UrlResult;

/**
 * Sets photoPath to the uploaded URL only when the result is "success". Any other result leaves
 * photoPath as it was.
 */
class PatientPhotoUploadCallback implements o.f_2<UrlResult> {
    final AddPaitent_Member_Screen screen;
    final ProgressDialog dialog;

    PatientPhotoUploadCallback(AddPaitent_Member_Screen screen, ProgressDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void a(o.d_2<UrlResult> call,
                  o.L<UrlResult> response) {
        // The progress dialog is dismissed first on every outcome.
        dialog.dismiss();
        if (response.c()) {
            if (response.a().getResult().equals("success")) {
                screen.photoPath = response.a()
                        .getUrl();
            } else {
                String message = "Profile Picture Upload Failed.";
                AppUtils.showMessage(message,
                        screen);
            }
        } else {
            String message = "Profile Picture Upload Error.";
            AppUtils.showMessage(message, screen);
        }
    }

    @Override
    public void a(o.d_2<UrlResult> call,
                  Throwable throwable) {
        // A request failure dismisses the dialog without any message.
        dialog.dismiss();
    }

}
