/*
 * Retrofit callback for the invoice list call that turns each outcome into exactly one presenter
 * call. A 2xx response whose return code equals "true", ignoring case, passes the invoice list to
 * showInvoices, and any other return code passes the server's message to notifyError. A non-2xx
 * status or a transport failure both report the Internet_error string resource instead.
 */
package com.brarozo.invoice.request;

import android.app.Activity;

import app.invoice.Invoice;
import app.invoice.InvoiceResponse;

import com.brarozo.R;
import com.brarozo.invoice.presenter.InvoicePresenterImpl;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InvoiceCallback implements Callback<InvoiceResponse> {
    final InvoiceRequestImpl outer;
    final InvoicePresenterImpl presenter;
    final Activity activity;

    InvoiceCallback(InvoiceRequestImpl requestImpl, InvoicePresenterImpl presenter, Activity activity) {

        this.outer = requestImpl;
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
        if (response.isSuccessful()) {
            // The comparison ignores case, so "TRUE" and "True" also count as success.
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                ArrayList<Invoice> responseData = response.body().getReturnData();
                presenter.showInvoices(responseData);
            } else {
                String message = response.body().getMessage();
                presenter.notifyError(message);
            }
        } else {
            // A non-2xx status is reported with the same generic message as a failed connection;
            // the server's body is not read.
            String message = activity.getString(R.string.Internet_error);
            presenter.notifyError(message);
        }
    }

    @Override
    public void onFailure(Call<InvoiceResponse> call, Throwable t) {
        String message = activity.getString(R.string.Internet_error);
        presenter.notifyError(message);
    }
}
