package com.brarozo;

import Common.SessionHelper;

class ReminderAddRetryListener implements SessionHelper.RetryCallback {
    final ReminderAddCallback callback;

    ReminderAddRetryListener(ReminderAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        this.callback.screen.addReminder();
    }

    @Override
    public void error() {
    }
}
