package com.brarozo;

import Common.LicenseManager;

/**
 * Either outcome dismisses the feedback screen's dialog. Only a valid license then goes on to show
 * the confirmation.
 */
class DismissAndConfirmCallback implements LicenseManager.LicenseCallback {
    final FeedbackCallback screen;

    DismissAndConfirmCallback(FeedbackCallback feedbackCallback) {
        this.screen = feedbackCallback;
    }

    @Override
    public void error() {
        Contact_Feedback_screen contact_Feedback_screen = this.screen.screen;
        contact_Feedback_screen.dialog.dismiss();
    }

    @Override
    public void onLicenseValid() {
        this.screen.screen.dialog.dismiss();
        this.screen.screen.showConfirmationDialog();
    }
}
