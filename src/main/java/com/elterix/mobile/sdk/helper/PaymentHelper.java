package com.elterix.mobile.sdk.helper;

import android.os.Build;

import com.elterix.mobile.sdk.model.request.mobile.ClientInfo;
import com.elterix.mobile.sdk.model.request.mobile.PaymentRequest;

/**
 * Checks what the launching app passed before anything is sent to the gateway. Each check throws
 * IllegalArgumentException with a message the payment screen shows before it leads to the failed
 * screen.
 */
public class PaymentHelper {

    public PaymentHelper() {
    }

    /**
     * The request and both result screens are required. securityEnabled is accepted as given: the
     * gateway is always called over the URL the SDK is configured with.
     */
    public void init(PaymentRequest message, String successClass, String failedClass, boolean securityEnabled) {
        if (message == null) {
            throw new IllegalArgumentException("No payment request was given.");
        }
        if (isEmpty(successClass) || isEmpty(failedClass)) {
            throw new IllegalArgumentException("The success and failed screens must be named.");
        }
    }

    /**
     * The device the payment is made from, as the gateway is told.
     */
    public ClientInfo buildClientInfo() {
        ClientInfo info = new ClientInfo();
        info.setType("Android");
        info.setModel(Build.MODEL);
        info.setVersion(Build.VERSION.RELEASE);
        return info;
    }

    /**
     * The last checks before sending: the request has its store, key, currency and an amount that
     * is a number above zero.
     */
    public void prepare(PaymentRequest request) {
        if (isEmpty(request.getOrderRef()) || isEmpty(request.getToken())) {
            throw new IllegalArgumentException("The store id and authentication key are required.");
        }
        if (request.getTransaction() == null || isEmpty(request.getTransaction().getCurrency())) {
            throw new IllegalArgumentException("The transaction and its currency are required.");
        }
        String amount = request.getTransaction().getAmount();
        try {
            if (amount == null || Double.parseDouble(amount.trim()) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("The amount must be a number above zero.");
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
