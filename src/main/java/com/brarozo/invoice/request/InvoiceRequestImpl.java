/*
 * Starts the asynchronous invoice-list call: it takes the API service from ApiClient, builds
 * getInvoiceList from the patient request and session token, and enqueues it with an
 * InvoiceCallback that reports to the given presenter.
 */
package com.brarozo.invoice.request;

import android.app.Activity;

import app.ApiClient;
import app.ApiClient.ApiService;
import app.patient.request.PatientRequest;
import app.invoice.InvoiceResponse;

import com.brarozo.invoice.presenter.InvoicePresenterImpl;

import retrofit2.Call;

public class InvoiceRequestImpl implements InvoiceRequest {

    public void fetchInvoices(Activity activity, InvoicePresenterImpl invoiceView, String sessionToken, PatientRequest request) {

        ApiService service = ApiClient.getApiService();
        Call<InvoiceResponse> call = service.getInvoiceList(request, sessionToken);

        // enqueue returns before any reply, so results reach the presenter only through the
        // callback.
        call.enqueue(new InvoiceCallback(this, invoiceView, activity));
    }
}
