package com.brarozo;

import Common.SessionHelper;

class ReminderUpdateRetryListener implements SessionHelper.RetryCallback {
    final ReminderUpdateCallback callback;

    ReminderUpdateRetryListener(ReminderUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry resubmits through updateReminder; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.screen.updateReminder();
    }

    @Override
    public void error() {
    }
}
