// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the tokens of
// the signed-in session.
package com.okta.oidc;

public class Tokens {
    private final String idToken;
    private final String accessToken;

    public Tokens(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
