/*
 * Runs session validation for its view. validateSession hands the stored activity, the database
 * handle and this presenter to the API. The callback answers through showError, which sends the
 * view to login with the message, or through onValidationSuccess, which lets the view continue.
 * Both replies are dropped if the weakly held view has already been collected.
 */
package com.brarozo.validatesession.presenter;

import android.app.Activity;

import app.auth.request.AuthRequest;
import app.database.ClinicDatabase;

import com.brarozo.ValidateSession.ValidateSessionView.ValidateSessionView;
import com.brarozo.validatesession.api.ValidateSessionApiImpl;

import java.lang.ref.WeakReference;

public class ValidateSessionPresenterImpl implements ValidateSessionPresenter {

    private WeakReference<ValidateSessionView> viewRef;
    private ValidateSessionApiImpl api;
    private Activity activity;
    private ClinicDatabase callback;

    public ValidateSessionPresenterImpl(ValidateSessionView view, ClinicDatabase callback) {

        this.callback = callback;
        this.activity = view;
        api = new ValidateSessionApiImpl();
        viewRef = new WeakReference<ValidateSessionView>(view);
    }

    public void validateSession(AuthRequest requestData, String action){

        api.requestValidateSession(activity, this, requestData, action, callback);
    }

    public void showError(String message) {

        // Every error, including an expired session or a network failure, ends on the login
        // screen.
        if(viewRef.get() != null){

            viewRef.get().navigateToLogin(message);
        }
    }

    public void onValidationSuccess(){

        if(viewRef.get() != null){

            viewRef.get().navigateAfterValidation();
        }
    }
}
