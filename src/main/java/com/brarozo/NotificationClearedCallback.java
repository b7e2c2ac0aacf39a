package com.brarozo;

import Common.ConnectionHelper;

/**
 * Repeats the clear request with the same clearId once the session is refreshed.
 */
class NotificationClearedCallback implements ConnectionHelper.RetryCallback {
    final NotificationClearResponse parent;

    NotificationClearedCallback(NotificationClearResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.clearAllNotifications(parent.clearId);
    }

    /**
     * A failed refresh ends here, and nothing is retried.
     */
    @Override
    public void error() {

    }
}
