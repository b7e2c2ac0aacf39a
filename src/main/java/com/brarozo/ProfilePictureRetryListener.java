/*
 * License-check outcome for ProfilePictureSaveCallback. A valid license sends the same photo URL
 * again through updatePhoto, and an error does nothing.
 */
package com.brarozo;

import Common.LicenseManager;

class ProfilePictureRetryListener implements LicenseManager.LicenseCallback {
    final ProfilePictureSaveCallback callback;

    ProfilePictureRetryListener(ProfilePictureSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLicenseValid() {
        this.callback.screen.updatePhoto(this.callback.url);
    }

    @Override
    public void error() {
    }
}
