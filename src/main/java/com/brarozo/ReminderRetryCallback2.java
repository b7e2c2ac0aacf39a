package com.brarozo;

/**
 * After the session is renewed, reruns the reminder screen's medication load.
 */
class ReminderRetryCallback2 implements Common.ConnectionHelper.RetryCallback {
    final ReminderListResponse parent;

    ReminderRetryCallback2(ReminderListResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        parent.reminderScreen.loadMedications();
    }

    @Override
    public void error() {

    }
}
