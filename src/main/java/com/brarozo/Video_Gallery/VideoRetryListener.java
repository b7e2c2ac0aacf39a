package com.brarozo.Video_Gallery;

import Common.LicenseManager;

/**
 * Loads the videos again once the licence check has renewed the session.
 */
class VideoRetryListener implements LicenseManager.LicenseCallback {
    final VideoListCallback callback;

    VideoRetryListener(VideoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        callback.screen.fetchVideos();
    }

    @Override
    public void error() {
    }
}
