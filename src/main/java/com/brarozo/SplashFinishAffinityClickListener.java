/*
 * Dialog button listener that calls finishAffinity on its Splash_Screen, closing it and the
 * activities below it sharing its affinity; showExitAlert uses it.
 */
package com.brarozo;

import android.content.DialogInterface;

class SplashFinishAffinityClickListener implements DialogInterface.OnClickListener {
    final Splash_Screen splashScreen;

    SplashFinishAffinityClickListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        splashScreen.finishAffinity();
    }
}
