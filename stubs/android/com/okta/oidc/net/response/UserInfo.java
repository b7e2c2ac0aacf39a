// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the signed-in
// user's profile claims (the app reads none of them).
package com.okta.oidc.net.response;

public class UserInfo {
}
