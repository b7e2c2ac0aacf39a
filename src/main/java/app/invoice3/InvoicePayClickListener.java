/*
 * Sends a tap on an invoice row's pay-now area to the adapter's listener as onPayNow, with the
 * bound position.
 */
package app.invoice3;

import android.view.View;

class InvoicePayClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final int position;

    InvoicePayClickListener(InvoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onPayNow(this.position);
    }
}
