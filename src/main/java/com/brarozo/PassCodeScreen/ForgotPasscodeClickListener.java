/*
 * Forgot-passcode link handler that marks the session unlocked in SessionPrefs, then opens the
 * dialog offering logout.
 */
package com.brarozo.PassCodeScreen;

import android.view.View;

import app.database.SessionPrefs;

class ForgotPasscodeClickListener implements View.OnClickListener {
    final PassCodeScreen screen;

    ForgotPasscodeClickListener(PassCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        SessionPrefs.markUnlocked(screen);
        screen.showForgotPasscodeDialog();
    }
}
