/*
 * Marker interface for the payment requests; it declares no methods.
 */
package com.brarozo.payment.request;

public interface PaymentRequest {
}
