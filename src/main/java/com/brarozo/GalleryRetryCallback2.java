package com.brarozo;

import Common.ConnectionHelper;

/**
 * Reloads the gallery after a session refresh, and a failed refresh does nothing.
 */
class GalleryRetryCallback2 implements ConnectionHelper.RetryCallback {
    final GalleryResponse parent;

    GalleryRetryCallback2(GalleryResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.screen.fetchGallery();
    }

    @Override
    public void error() {

    }
}
