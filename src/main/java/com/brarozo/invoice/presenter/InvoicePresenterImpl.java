/*
 * Links the invoice screen to its network request: requestInvoices hands the patient request and
 * session token to an InvoiceRequestImpl, whose callback later calls showInvoices or notifyError
 * here, and both forward to the fragment. The fragment is held only through a weak reference, so a
 * pending call does not keep it alive.
 */
package com.brarozo.invoice.presenter;

import android.app.Activity;

import app.patient.request.PatientRequest;
import app.invoice.Invoice;

import com.brarozo.invoice.request.InvoiceRequestImpl;
import com.brarozo.invoice.view.InvoiceFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InvoicePresenterImpl implements InvoicePresenter {

    private Activity activity;
    private WeakReference<InvoiceFragment> view;
    private InvoiceRequestImpl request;

    public InvoicePresenterImpl(Activity activity, InvoiceFragment invoicePresenterImpl) {

        this.activity = activity;
        this.view = new WeakReference<>(invoicePresenterImpl);
        this.request = new InvoiceRequestImpl();
    }

    /**
     * Returns at once; the result arrives later through showInvoices or notifyError.
     */
    public void requestInvoices(PatientRequest request , String sessionToken){
        this.request.fetchInvoices(activity, this, sessionToken, request);
    }

    public void notifyError(String errorMessage){
        // Requires the fragment to still be reachable, since get() returns null once it has been
        // garbage-collected.
        view.get().onInvoiceError(errorMessage);
    }

    public void showInvoices(ArrayList<Invoice> responseData) {
        view.get().showInvoices(responseData);
    }
}
