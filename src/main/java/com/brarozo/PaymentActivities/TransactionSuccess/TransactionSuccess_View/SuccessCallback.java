/*
 * Declares no methods; the success activity implements it as a marker.
 */
package com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View;

public interface SuccessCallback {
}
