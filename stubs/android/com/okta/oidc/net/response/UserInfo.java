// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the signed-in
// user's profile claims.
package com.okta.oidc.net.response;

import org.json.JSONObject;

public class UserInfo {
    private final JSONObject raw;

    public UserInfo(JSONObject raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
