package com.brarozo.validatesession.api;

import android.app.Activity;

import app.patient3.PatientResponse;

import com.brarozo.R;
import com.brarozo.validatesession.presenter.ValidateSessionPresenterImpl;

import o.L;
import o.d_2;
import o.f_2;

/**
 * Uses the same three checks and messages as OktaApiCallback. Success here stores nothing and only
 * notifies the presenter.
 */
class ValidateSessionCallback implements f_2<PatientResponse> {

    final Activity activity;
    final ValidateSessionPresenterImpl presenter;
    final ValidateSessionApiImpl api;

    ValidateSessionCallback(ValidateSessionApiImpl api,ValidateSessionPresenterImpl presenter, Activity activity){

        this.api = api;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<PatientResponse> call, L<PatientResponse> response){

        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {

                    presenter.onValidationSuccess();
                }
                else{

                    String message = response.a().getMessage();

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

    /**
     * This overload shows the Internet_error string and ignores the throwable.
     */
    @Override
    public void a(d_2<PatientResponse> call, Throwable t){

        presenter.showError(activity.getString(R.string.Internet_error));
    }
}
