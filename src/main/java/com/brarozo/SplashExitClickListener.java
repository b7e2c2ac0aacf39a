/*
 * Dialog button listener that finishes only the Splash_Screen it holds; showFatalAlert attaches it
 * to its Ok button.
 */
package com.brarozo;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {
    final  Splash_Screen splashScreen;

    SplashExitClickListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        splashScreen.finish();
    }
}
