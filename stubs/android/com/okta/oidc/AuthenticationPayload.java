// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): extra
// authorize-request parameters; this sign-in takes none.
package com.okta.oidc;

public final class AuthenticationPayload {
}
