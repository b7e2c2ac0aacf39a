package com.brarozo;

import Common.LicenseManager;

/**
 * Either outcome dismisses the feedback screen's dialog. Only a valid license then goes on to send
 * the feedback again.
 */
class DismissAndConfirmCallback implements LicenseManager.LicenseCallback {
    final FeedbackCallback screen;

    DismissAndConfirmCallback(FeedbackCallback feedbackCallback) {
        this.screen = feedbackCallback;
    }

    @Override
    public void error() {
        Feedback_Screen feedbackScreen = this.screen.screen;
        feedbackScreen.loadingDialog.dismiss();
    }

    @Override
    public void onLicenseValid() {
        this.screen.screen.loadingDialog.dismiss();
        this.screen.screen.submitFeedback();
    }
}
