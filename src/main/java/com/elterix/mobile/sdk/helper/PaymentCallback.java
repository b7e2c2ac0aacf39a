package com.elterix.mobile.sdk.helper;

import org.springframework.http.ResponseEntity;

/**
 * Told by CompleteTask how the payment ended: authorised (success) or not (failure). The body is
 * a PaymentDetails in both cases.
 */
public interface PaymentCallback {

    void onSuccess(ResponseEntity<?> response);

    void onFailure(ResponseEntity<?> response);
}
