/*
 * Signs the user out of the browser session when the logout view is tapped, without touching the
 * locally stored session data.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
  final OktaActivity activity;

  LogoutClickListener(OktaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.webAuthClient.signOutOfOkta(activity);
  }
}
