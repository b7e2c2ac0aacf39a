/*
 * Retrofit callback for the receipt list call. Unlike the payment and withdrawal callbacks, it
 * checks no return code: any 2xx reply passes the body's investigation list straight to
 * showPendingActivities. A non-2xx status or a failed call sends the Internet_error string to
 * showError.
 */
package com.brarozo.payment.request;

import android.app.Activity;

import app.investigation.Investigation;
import app.investigation.InvestigationList;

import com.brarozo.R;
import com.brarozo.pending.presenter.PendingActivitiesPresenterImpl;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReceiptListCallback implements Callback<InvestigationList> {

    final PaymentRequestImpl outer;
    final PendingActivitiesPresenterImpl presenter;
    final Activity activity;

    ReceiptListCallback(PaymentRequestImpl requestImpl, PendingActivitiesPresenterImpl presenterImpl, Activity sActivity) {

        this.outer = requestImpl;
        this.presenter = presenterImpl;
        this.activity = sActivity;
    }
    @Override
    public void onResponse(Call<InvestigationList> call, Response<InvestigationList> response) {
        if(response.isSuccessful()){
            // The list goes to the same presenter method the payment list uses, so both lists are
            // shown the same way.
            ArrayList<Investigation> responseData = response.body().getInvestigations();
            presenter.showPendingActivities(responseData);
        }
        else{
            String errorMessage = activity.getString(R.string.Internet_error);
            presenter.showError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<InvestigationList> call, Throwable t) {
        String errorMessage = activity.getString(R.string.Internet_error);
        presenter.showError(errorMessage);
    }
}
