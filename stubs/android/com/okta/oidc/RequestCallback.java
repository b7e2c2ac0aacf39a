// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): receives the
// result of a session request.
package com.okta.oidc;

public interface RequestCallback<T, U extends Exception> {
    void onSuccess(T result);

    void onError(String error, U exception);
}
