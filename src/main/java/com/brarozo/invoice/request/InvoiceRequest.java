/*
 * Marker interface for the invoice request; it declares no methods.
 */
package com.brarozo.invoice.request;

public interface InvoiceRequest {
}
