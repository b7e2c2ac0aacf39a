/*
 * Queues an asynchronous authentication call through the shared API service and returns
 * immediately. The outcome goes to a ValidateSessionCallback built from this instance, the
 * presenter and the activity.
 */
package com.brarozo.validatesession.api;

import android.app.Activity;

import app.ApiClient;
import app.auth.request.AuthRequest;
import app.database.ClinicDatabase;

import com.brarozo.validatesession.presenter.ValidateSessionPresenterImpl;

public class ValidateSessionApiImpl implements ValidateSessionApi {

    public void requestValidateSession(Activity activity, ValidateSessionPresenterImpl presenter, AuthRequest requestData, String action, ClinicDatabase callback){

        ApiClient.getApiService().authenticate(requestData, action).enqueue(new ValidateSessionCallback(this, presenter, activity));
    }
}
