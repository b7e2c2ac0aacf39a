// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the outcome of
// a browser sign-in or sign-out.
package com.okta.oidc;

public enum AuthorizationStatus {
    AUTHORIZED,
    SIGNED_OUT
}
