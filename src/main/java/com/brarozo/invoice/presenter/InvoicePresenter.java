/*
 * Marker interface for the invoice presenter; it declares no methods.
 */
package com.brarozo.invoice.presenter;

public interface InvoicePresenter {
}
