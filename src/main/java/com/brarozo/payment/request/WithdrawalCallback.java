/*
 * Retrofit callback for the withdrawal submission, reporting to the pending-activities presenter.
 * A 2xx reply whose return code equals "true", ignoring case, only calls hideProgress, and any
 * other return code forwards the server's message to showError. A non-2xx status or a failed call
 * sends the Internet_error string to showError.
 */
package com.brarozo.payment.request;

import android.app.Activity;

import app.reply.ApiResponse;

import com.brarozo.R;
import com.brarozo.pending.presenter.PendingActivitiesPresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WithdrawalCallback implements Callback<ApiResponse> {

    final PaymentRequestImpl outer;
    final PendingActivitiesPresenterImpl presenter;
    final Activity activity;

    WithdrawalCallback(PaymentRequestImpl requestImpl, PendingActivitiesPresenterImpl presenterImpl, Activity sActivity) {

        this.outer = requestImpl;
        this.presenter = presenterImpl;
        this.activity = sActivity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if(response.isSuccessful()){
            if(response.body().getReturnCode().equalsIgnoreCase("true")){
                // Success carries no data, so ending the progress display is its only effect.
                presenter.hideProgress();
            }
            else{
                String errorMessage = response.body().getMessage();
                presenter.showError(errorMessage);
            }
        }
        else{
            // The generic message is used for a non-2xx status, the same as for a failed
            // connection.
            String errorMessage = activity.getString(R.string.Internet_error);
            presenter.showError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        String errorMessage = activity.getString(R.string.Internet_error);
        presenter.showError(errorMessage);
    }
}
