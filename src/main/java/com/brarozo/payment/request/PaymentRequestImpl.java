/*
 * Starts three asynchronous calls on the API service from ApiClient: the payment list, the receipt
 * list and a withdrawal submission. Each method builds its Retrofit call from the request body and
 * processId, enqueues it with a matching callback class and returns at once. Results reach the
 * pending-activities presenter only through that callback, which also gets the activity so it can
 * load error strings.
 */
package com.brarozo.payment.request;

import android.app.Activity;

import app.ApiClient;
import app.ApiClient.ApiService;
import app.inventory.InventoryRequest;
import app.investigation.InvestigationList;
import app.message.request.MessageRequest;
import app.reply.ApiResponse;
import app.prescription.request.PrescriptionRequest;
import app.prescription.response.PrescriptionResponse;

import com.brarozo.pending.presenter.PendingActivitiesPresenterImpl;

import retrofit2.Call;

public class PaymentRequestImpl implements PaymentRequest {

    public void fetchPaymentList(Activity activity, PendingActivitiesPresenterImpl presenterImpl, PrescriptionRequest request, String processId) {

        ApiService service = ApiClient.getApiService();
        // Building the call sends nothing; the request starts only when enqueue runs.
        Call<PrescriptionResponse> call = service.getPaymentList(request, processId);

        call.enqueue(new PaymentListCallback(this, presenterImpl, activity));
    }

    public void fetchReceiptList(Activity activity, PendingActivitiesPresenterImpl presenterImpl, InventoryRequest request, String processId) {

        ApiService service = ApiClient.getApiService();
        Call<InvestigationList> call = service.getReceiptList(request, processId);

        // The receipt callback passes the list on for any 2xx reply, without checking a return
        // code.
        call.enqueue(new ReceiptListCallback(this, presenterImpl, activity));
    }

    public void fetchWithdrawal(Activity activity, PendingActivitiesPresenterImpl presenterImpl, MessageRequest request, String processId) {

        ApiService service = ApiClient.getApiService();
        // The withdrawal reply carries no list, so its callback only hides progress on success.
        Call<ApiResponse> call = service.submitWithdrawal(request, processId);

        call.enqueue(new WithdrawalCallback(this, presenterImpl, activity));
    }
}
