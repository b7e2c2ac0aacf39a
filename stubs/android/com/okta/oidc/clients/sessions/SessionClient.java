// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the signed-in
// session that WebAuthClient's sign-in stored.
package com.okta.oidc.clients.sessions;

import com.okta.oidc.OktaState;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.util.AuthorizationException;

import org.json.JSONException;
import org.json.JSONObject;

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
                cb.onError("No refresh token", new AuthorizationException("invalid_grant", null));
            }
        });
    }

    public void getUserProfile(RequestCallback<UserInfo, AuthorizationException> cb) {
        OktaState.onMainThread(() -> {
            if (!state.isAuthenticated()) {
                cb.onError("No access token", new AuthorizationException("invalid_token", null));
                return;
            }
            try {
                JSONObject claims = new JSONObject().put("sub", state.user()).put("preferred_username", state.user());
                cb.onSuccess(new UserInfo(claims));
            } catch (JSONException e) {
                cb.onError(e.getMessage(), new AuthorizationException("invalid_response", e));
            }
        });
    }
}
