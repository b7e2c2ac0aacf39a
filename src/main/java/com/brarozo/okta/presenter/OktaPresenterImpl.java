/*
 * Connects the Okta screen to the API. requestOkta passes the stored activity, the database handle
 * and this presenter to the API, and the callback later reports back through showError or
 * onOktaSuccess. Both forward to the screen only while the weakly held view is still reachable.
 */
package com.brarozo.okta.presenter;

import android.app.Activity;

import app.auth.request.AuthRequest;
import app.database.ClinicDatabase;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;
import com.brarozo.okta.api.OktaApiImpl;

import java.lang.ref.WeakReference;

public class OktaPresenterImpl implements OktaPresenter {

    private WeakReference<OktaActivity> viewRef;
    private OktaApiImpl api;
    private Activity activity;
    private ClinicDatabase callback;

    public OktaPresenterImpl(OktaActivity view, ClinicDatabase callback) {

        viewRef = new WeakReference<>(view);
        this.activity = view;
        this.callback = callback;
        api = new OktaApiImpl();
    }

    public void requestOkta(AuthRequest requestData, String action){

        api.fetchOktaData(activity, this, requestData, action, callback);
    }

    public void showError(String message) {

        // If the screen has already been collected, the error is dropped.
        if(viewRef.get() != null){

            viewRef.get().logoutWithMessage(message);
        }
    }

    public void onOktaSuccess(){

        if(viewRef.get() != null){

            viewRef.get().openHomeScreen();
        }
    }
}
