/*
 * Stores the token from a completed instance id request in the session preferences, written
 * through the Splash_Screen Context, so that later screens can read it.
 */
package com.brarozo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.database.SessionPrefs;

/**
 * Keeps the push token that the instance id request returns, where Confirm_Details_Screen reads it.
 */
class SplashInstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    final Splash_Screen screen;

    SplashInstanceIdListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // A failed task or a null result writes nothing, so any token saved earlier stays in
        // place.
        if (task.isSuccessful() && task.getResult() != null) {
            SessionPrefs.setDeviceToken(screen, task.getResult().getToken());
        }
    }
}
