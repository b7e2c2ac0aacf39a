/*
 * Sends a tap on an invoice row's report area to the shared listener's onReport, passing the
 * position captured at bind time.
 */
package app.invoice3;

import android.view.View;

class InvoiceReportClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final int position;

    InvoiceReportClickListener(InvoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }
    @Override
    public void onClick(View view) {
        this.adapter.listener.onReport(this.position);
    }
}
