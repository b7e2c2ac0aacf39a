/*
 * Starts the authentication request asynchronously through the shared API service and returns at
 * once. The result is handed to an OktaApiCallback bound to the given database, activity and
 * presenter.
 */
package com.brarozo.okta.api;

import android.app.Activity;

import app.ApiClient;
import app.auth.request.AuthRequest;
import app.database.ClinicDatabase;

import com.brarozo.okta.presenter.OktaPresenterImpl;

public class OktaApiImpl implements OktaApi {

    public void fetchOktaData(Activity activity, OktaPresenterImpl presenter, AuthRequest requestData, String action, ClinicDatabase callback){

        ApiClient.getApiService().authenticate(requestData, action).enqueue(new OktaApiCallback(this, callback, activity, presenter));
    }
}
