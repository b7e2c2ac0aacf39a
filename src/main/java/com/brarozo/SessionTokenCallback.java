/*
 * Handles the result of a token request made for HomeSessionCallback's screen. On success it
 * ignores the tokens passed in and reads the current tokens from the session client. If the access
 * token is non-empty, it is saved to SessionPrefs and the screen revalidates its session. A read
 * failure, null tokens or an empty token each show the session-expired message. On error it
 * dismisses the progress display first and then shows the same message.
 */
package com.brarozo;

import app.database.SessionPrefs;

import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

class SessionTokenCallback implements RequestCallback<Tokens, AuthorizationException> {
    final HomeSessionCallback owner;

    SessionTokenCallback(HomeSessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Tokens tokens) {
        Tokens activeTokens = null;
        try {
            activeTokens = this.owner.screen.oktaClient.getSessionClient().getTokens();
        } catch (AuthorizationException e) {
            e.printStackTrace();
            this.owner.screen.showSessionExpired("Your session has expired.");
            return;
        }
        if (activeTokens != null && activeTokens.getAccessToken() != null && !activeTokens.getAccessToken().equalsIgnoreCase("")) {
            SessionPrefs.setAccessToken(this.owner.screen, activeTokens.getAccessToken());
            this.owner.screen.validateSession();
            return;
        }
        this.owner.screen.showSessionExpired("Your session has expired.");
    }

    @Override
    public void onError(String error, AuthorizationException exception) {
        this.owner.screen.dismissProgress();
        this.owner.screen.showSessionExpired("Your session has expired.");
    }
}
