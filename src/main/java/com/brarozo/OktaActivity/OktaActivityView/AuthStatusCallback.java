/*
 * Receives the outcome of the browser sign-in that OktaActivity registers and routes it back to
 * that activity. A completed authorization refreshes the activity's session client, reads the
 * stored tokens and passes them to handleTokens. A sign-out status, a cancellation or an error
 * only hides the progress indicator.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import com.okta.oidc.AuthorizationStatus;
import com.okta.oidc.ResultCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

class AuthStatusCallback implements ResultCallback<AuthorizationStatus, AuthorizationException> {
  final OktaActivity activity;

  AuthStatusCallback(OktaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AuthorizationStatus status) {
    // Signing out of the browser session (Log out) reports here too: it is no sign-in.
    if (status == AuthorizationStatus.SIGNED_OUT) {
      activity.dismissProgress();
      return;
    }
    activity.sessionClient = activity.webAuthClient.getSessionClient();
    Tokens tokens = null;
    // If reading the tokens fails, the exception is printed and null is passed on. handleTokens
    // then skips storing tokens but still requests the user profile.
    try {
      tokens =
              activity.webAuthClient.getSessionClient().getTokens();
    } catch (AuthorizationException e) {
      e.printStackTrace();
    }
    activity.handleTokens(tokens);
  }

  @Override
  public void onCancel() {
    activity.dismissProgress();
  }

  @Override
  public void onError(String msg, AuthorizationException error) {
    activity.dismissProgress();
  }
}
