package com.brarozo.ValidateSession.ValidateSessionView;

import com.brarozo.Base_Activity;

/**
 * The screen that ValidateSessionPresenterImpl reports to: it sends the user to sign in with the
 * message when the session check fails, and goes on when it passes. No screen of the app extends it;
 * the start checks the session itself (Splash_Screen, SplashPassCodeResponse).
 */
public abstract class ValidateSessionView extends Base_Activity {

    public abstract void navigateToLogin(String message);

    public abstract void navigateAfterValidation();
}
