package app.invoice3;

import android.view.View;

/**
 * Forwards a pay tap; the position indexes filteredInvoices, not the unfiltered invoices.
 */
class InvoicePayClickListener implements View.OnClickListener {
    final InvoiceAdapter listener;
    final int position;

    InvoicePayClickListener(InvoiceAdapter messageAdapter, int i) {
        this.listener = messageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.listener.listener.onPayNow(this.position);
    }
}
