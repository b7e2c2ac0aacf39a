// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the signed-in
// session that WebAuthClient's sign-in stored.
package com.okta.oidc.clients.sessions;

import com.okta.oidc.OktaState;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.util.AuthorizationException;

public class SessionClient {
    private final OktaState state;

    public SessionClient(OktaState state) {
        this.state = state;
    }

    public boolean isAuthenticated() {
        return state.isAuthenticated();
    }

    /** The stored tokens, or null when nobody is signed in. */
    public Tokens getTokens() throws AuthorizationException {
        return state.tokens();
    }

    public void refreshToken(RequestCallback<Tokens, AuthorizationException> cb) {
        OktaState.onMainThread(() -> {
            if (state.refresh()) {
                cb.onSuccess(state.tokens());
            } else {
                cb.onError("No refresh token", new AuthorizationException("invalid_grant"));
            }
        });
    }

    public void getUserProfile(RequestCallback<UserInfo, AuthorizationException> cb) {
        OktaState.onMainThread(() -> {
            if (!state.isAuthenticated()) {
                cb.onError("No access token", new AuthorizationException("invalid_token"));
                return;
            }
            cb.onSuccess(new UserInfo());
        });
    }
}
