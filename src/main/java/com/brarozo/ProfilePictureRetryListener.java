package com.brarozo;

import Common.SessionHelper;

class ProfilePictureRetryListener implements SessionHelper.RetryCallback {
    final ProfilePictureSaveCallback callback;

    ProfilePictureRetryListener(ProfilePictureSaveCallback callback) {
        this.callback = callback;
    }

    /**
     * Retry resends the same URL through updatePhoto; error() does nothing.
     */
    @Override
    public void onRetry() {
        this.callback.screen.updatePhoto(this.callback.url);
    }

    @Override
    public void error() {
    }
}
