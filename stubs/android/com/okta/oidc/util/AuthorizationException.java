// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the error a
// sign-in or session request reports.
package com.okta.oidc.util;

public final class AuthorizationException extends Exception {
    public AuthorizationException(String error) {
        super(error);
    }
}
