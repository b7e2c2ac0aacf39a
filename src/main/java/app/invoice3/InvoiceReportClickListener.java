package app.invoice3;

import android.view.View;

/**
 * Forwards a report tap; the position indexes filteredInvoices, not the unfiltered invoices.
 */
class InvoiceReportClickListener implements View.OnClickListener {
    final InvoiceAdapter listener;
    final int position;

    InvoiceReportClickListener(InvoiceAdapter messageAdapter, int i) {
        this.listener = messageAdapter;
        this.position = i;

    }
    @Override
    public void onClick(View view) {
        this.listener.listener.onReport(this.position);
    }
}
