// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): browser sign-in
// replaced by signing in the user that the system property oidc.user names; results reach the registered
// callback on the main thread.
package com.okta.oidc.clients.web;

import android.app.Activity;
import android.content.Context;

import com.okta.oidc.AuthenticationPayload;
import com.okta.oidc.AuthorizationStatus;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.OktaState;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.ResultCallback;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.util.AuthorizationException;

public class WebAuthClient {
    private final OktaState state;
    private final SessionClient sessionClient;
    private ResultCallback<AuthorizationStatus, AuthorizationException> callback;

    public WebAuthClient(Context context, OIDCConfig config) {
        this.state = new OktaState(context, config);
        this.sessionClient = new SessionClient(state);
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public void registerCallback(ResultCallback<AuthorizationStatus, AuthorizationException> callback, Activity activity) {
        this.callback = callback;
    }

    public void signIn(Activity activity, AuthenticationPayload payload) {
        OktaState.onMainThread(() -> {
            state.signIn();
            if (callback != null) {
                callback.onSuccess(AuthorizationStatus.AUTHORIZED);
            }
        });
    }

    /** Ends the browser session only: the tokens on the device stay, as with the library. */
    public void signOutOfOkta(Activity activity) {
        OktaState.onMainThread(() -> {
            if (callback != null) {
                callback.onSuccess(AuthorizationStatus.SIGNED_OUT);
            }
        });
    }

    /** Revokes the tokens and clears the session; 0 reports that every step succeeded. */
    public void signOut(Activity activity, RequestCallback<Integer, AuthorizationException> cb) {
        OktaState.onMainThread(() -> {
            state.clear();
            cb.onSuccess(0);
        });
    }
}
