/*
 * Starts the browser sign-in when the login view is tapped, then shows progress until
 * AuthStatusCallback reports back.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final OktaActivity activity;

  LoginClickListener(OktaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.webAuthClient.signIn(activity, null);
    activity.showProgress();

  }
}
