/*
 * License callback that fetches the gallery on Image_Gallery_Screen again once the license is
 * valid; a license error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class GalleryRetryCallback2 implements LicenseManager.LicenseCallback {
    final GalleryResponse parent;

    GalleryRetryCallback2(GalleryResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.fetchGallery();
    }

    @Override
    public void error() {

    }
}
