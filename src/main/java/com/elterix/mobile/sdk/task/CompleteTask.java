package com.elterix.mobile.sdk.task;

import android.os.AsyncTask;

import com.elterix.mobile.sdk.helper.PaymentCallback;
import com.elterix.mobile.sdk.payment.PaymentDetails;
import com.elterix.mobile.sdk.request.CompleteRequest;

import org.springframework.http.ResponseEntity;

/**
 * Asks the gateway how the payment ended (execute(url, CompleteRequest)) and reads its
 * PaymentDetails. Only an authorised payment (status "A") goes to onSuccess; a declined one, an
 * error or no answer goes to onFailure.
 */
public class CompleteTask extends AsyncTask<Object, Void, ResponseEntity<PaymentDetails>> {

    private final PaymentCallback callback;

    public CompleteTask(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ResponseEntity<PaymentDetails> doInBackground(Object... params) {
        return GatewayCall.post(LoadTask.gatewayUrl((String) params[0]), (CompleteRequest) params[1],
                PaymentDetails.class, new PaymentDetails());
    }

    @Override
    protected void onPostExecute(ResponseEntity<PaymentDetails> response) {
        PaymentDetails details = response.getBody();
        if (details.getPayment() != null && "A".equalsIgnoreCase(details.getPayment().getStatus())) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response);
        }
    }
}
