package com.elterix.mobile.sdk.helper;

import org.springframework.http.ResponseEntity;

/**
 * Told by LoadTask how the gateway answered the payment request: loaded (the answer carries a
 * transaction whose page can be shown) or an error.
 */
public interface TaskCallback {

    void onPaymentLoaded(ResponseEntity<?> response);

    void onError(ResponseEntity<?> response);
}
