package com.elterix.mobile.sdk.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.elterix.mobile.sdk.helper.TaskCallback;
import com.elterix.mobile.sdk.model.request.mobile.PaymentRequest;
import com.elterix.mobile.sdk.response.PaymentResponse;

import org.springframework.http.ResponseEntity;

/**
 * Sends the payment request to the gateway (execute(url, PaymentRequest)) in the background and
 * reads its PaymentResponse. An answer with a transaction goes to onPaymentLoaded; anything else,
 * including no answer, goes to onError.
 */
public class LoadTask extends AsyncTask<Object, Void, ResponseEntity<PaymentResponse>> {

    /**
     * The gateway as the SDK names it. The system property sdk.gatewayUrl replaces this base in
     * every gateway URL (the calls and the close and abort pages).
     */
    static final String GATEWAY = "https://secure.gateway.example/gateway/";

    private final Activity context;
    private final TaskCallback callback;

    public LoadTask(Activity context, TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The URL with the gateway base replaced by sdk.gatewayUrl when that is set.
     */
    public static String gatewayUrl(String url) {
        String base = System.getProperty("sdk.gatewayUrl", GATEWAY);
        base = base.endsWith("/") ? base : base + "/";
        return url.startsWith(GATEWAY) ? base + url.substring(GATEWAY.length()) : url;
    }

    @Override
    protected ResponseEntity<PaymentResponse> doInBackground(Object... params) {
        return GatewayCall.post(gatewayUrl((String) params[0]), (PaymentRequest) params[1], PaymentResponse.class,
                new PaymentResponse());
    }

    @Override
    protected void onPostExecute(ResponseEntity<PaymentResponse> response) {
        if (context.isFinishing()) {
            return;
        }
        if (response.getBody().getTransaction() != null) {
            callback.onPaymentLoaded(response);
        } else {
            callback.onError(response);
        }
    }
}
