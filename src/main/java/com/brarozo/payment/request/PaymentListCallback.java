/*
 * Retrofit callback for the payment list call, reporting to the pending-activities presenter. A
 * 2xx reply whose return code equals "true", ignoring case, sends the returned Investigation list
 * to showPendingActivities, and any other return code sends the server's message to showError. A
 * non-2xx status or a failed call sends the Internet_error string to showError instead, so each
 * outcome makes exactly one presenter call.
 */
package com.brarozo.payment.request;

import android.app.Activity;

import app.investigation.Investigation;
import app.prescription.response.PrescriptionResponse;

import com.brarozo.R;
import com.brarozo.pending.presenter.PendingActivitiesPresenterImpl;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentListCallback implements Callback<PrescriptionResponse> {

    final PaymentRequestImpl outer;
    final PendingActivitiesPresenterImpl presenter;
    final Activity activity;

    PaymentListCallback(PaymentRequestImpl requestImpl, PendingActivitiesPresenterImpl presenterImpl, Activity sActivity) {

        this.outer = requestImpl;
        this.presenter = presenterImpl;
        this.activity = sActivity;
    }

    @Override
    public void onResponse(Call<PrescriptionResponse> call, Response<PrescriptionResponse> response) {
        if(response.isSuccessful()){
            // The comparison ignores case, so "TRUE" also counts as success.
            if(response.body().getReturnCode().equalsIgnoreCase("true")){
                ArrayList<Investigation> responseData = response.body().getReturnData();
                presenter.showPendingActivities(responseData);
            }
            else{
                String errorMessage = response.body().getMessage();
                presenter.showError(errorMessage);
            }
        }
        else{
            // The server's body is not read for a non-2xx status; the generic message is used as
            // for a lost connection.
            String errorMessage = activity.getString(R.string.Internet_error);
            presenter.showError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<PrescriptionResponse> call, Throwable t) {
        String errorMessage = activity.getString(R.string.Internet_error);
        presenter.showError(errorMessage);
    }
}
