/*
 * Handles the sign-out started by logoutWithMessage. On success it clears login status, session
 * token, patient id and user name, and deletes every org_patient_master row, while the user stays
 * on the current screen. On error it hides progress and shows a generic failure message.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import Common.AppUtils;

import app.database.SessionPrefs;

import com.brarozo.R;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.util.AuthorizationException;

class SignOutCallback implements RequestCallback<Integer, AuthorizationException> {
    final OktaActivity activity;

    SignOutCallback(OktaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        activity.dismissProgress();
        SessionPrefs.setLoginStatus(activity, 0);
        SessionPrefs.setSessionToken(activity, "");
        SessionPrefs.setPatientId(activity, "");
        SessionPrefs.setUserName(activity, "");
        activity.database.executeSql("delete from org_patient_master");

    }

    @Override
    public void onError(String s, AuthorizationException e) {
        activity.dismissProgress();
        AppUtils.showMessage(activity.getString(R.string.WentWrong), activity);

    }
}
