/*
 * Marker interface for the invoice view; it declares no methods, and InvoiceFragment implements
 * it.
 */
package com.brarozo.invoice.view;

public interface InvoiceView {
}
