/*
 * Registration callback for GcmHelper. A successful registration does nothing, and an error is
 * passed on to the base class handling.
 */
package com.brarozo;

import Common.GcmHelper;

class SplashListener extends GcmHelper.RegistrationCallback {
    final Splash_Screen screen;

    SplashListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onRegistered(String s, boolean b) {

    }

    @Override
    public void onError(String s) {
        super.onError(s);
    }
}
