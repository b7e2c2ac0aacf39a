/*
 * Receives the user-profile result requested by handleTokens. Both handlers take no action, so
 * neither outcome changes the screen or any stored data.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import com.okta.oidc.RequestCallback;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.util.AuthorizationException;

class UserInfoCallback implements RequestCallback<UserInfo, AuthorizationException> {
  final OktaActivity activity;

  UserInfoCallback(OktaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(UserInfo result) {

  }

  @Override
  public void onError(String msg, AuthorizationException error) {

  }
}
