/*
 * Turns the response of a session check into a single presenter call. It calls onValidationSuccess
 * when the HTTP call succeeded and both the session flag and the return code read "true" (ignoring
 * case). Otherwise it calls showError with the server's message, a fixed expiry or server text, or
 * a string resource after a transport failure. Unlike the Okta callback, it writes nothing to the
 * database or the preferences.
 */
package com.brarozo.validatesession.api;

import android.app.Activity;

import app.patient3.PatientResponse;

import com.brarozo.R;
import com.brarozo.validatesession.presenter.ValidateSessionPresenterImpl;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class ValidateSessionCallback implements Callback<PatientResponse> {

    final Activity activity;
    final ValidateSessionPresenterImpl presenter;
    final ValidateSessionApiImpl api;

    ValidateSessionCallback(ValidateSessionApiImpl api,ValidateSessionPresenterImpl presenter, Activity activity){

        this.api = api;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response){

        if (response.isSuccessful()) {
            // The checks run in order, so an expired session is reported even when the return code
            // is also false.
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {

                    presenter.onValidationSuccess();
                }
                else{

                    String message = response.body().getMessage();

                    presenter.showError(message);
                }
            }
            else{

                presenter.showError("Your session has expired.");
            }
        }
        else{

            presenter.showError("Server is not responding. Please try again.");
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t){

        // A failed call with no response shows the internet-error string resource.
        presenter.showError(activity.getString(R.string.Internet_error));
    }
}
