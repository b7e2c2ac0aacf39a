/*
 * Handles the result of the sign-out that OktaActivity starts at once when opened with a Logout
 * action. On success it resets the stored login status, session token, patient id and user name,
 * and deletes all rows of org_patient_master. It then opens the splash screen with an oktaLogout
 * extra and closes this activity. On error it hides progress and shows a generic failure message.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import Common.AppUtils;

import android.content.Intent;

import app.database.SessionPrefs;

import com.brarozo.R;
import com.brarozo.Splash_Screen;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.util.AuthorizationException;

class LogoutCallback implements RequestCallback<Integer, AuthorizationException> {
  final OktaActivity activity;

  LogoutCallback(OktaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Integer result) {
    activity.dismissProgress();
    SessionPrefs.setLoginStatus(activity, 0);
    SessionPrefs.setSessionToken(activity, "");
    SessionPrefs.setPatientId(activity, "");
    SessionPrefs.setUserName(activity, "");
    activity.database.executeSql("delete from org_patient_master");


    Intent in = new Intent(activity, Splash_Screen.class);
    in.putExtra("oktaLogout", "Done");
    activity.startActivity(in);
    activity.finish();


  }

  @Override
  public void onError(String msg, AuthorizationException error) {
    activity.dismissProgress();
    AppUtils.showMessage(activity.getString(R.string.WentWrong), activity);
  }
}
