/*
 * Narrows the adapter's full invoice list to invoices whose paid status matches the query exactly,
 * ignoring case. The result is handed back to the adapter for display.
 */
package app.invoice3;

import app.invoice.Invoice;

import android.widget.Filter;

import java.util.ArrayList;

class InvoiceFilter extends Filter {
    final InvoiceAdapter adapter;

    InvoiceFilter(InvoiceAdapter messageAdapter) {
        this.adapter = messageAdapter;
    }

    // Keeps only invoices whose paid status matches the query; an empty query shows all
    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object filtered;
        // An empty query returns the original list object itself, so the filtered list and the
        // full list become the same object again.
        if (charString.isEmpty() || charString.equalsIgnoreCase("")) {
            InvoiceAdapter invoiceAdapter = this.adapter;
            filtered = invoiceAdapter.invoices;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.adapter.invoices.size(); i++) {
                // The whole string must match, ignoring case. For example, the query paid keeps
                // Paid invoices but no others.
                if (this.adapter.invoices.get(i).getPaidStatus().toString().equalsIgnoreCase(charString)) {
                    Invoice invoice = new Invoice();
                    arrayList.add(this.adapter.invoices.get(i));
                }
            }
            filtered = arrayList;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Runs on the UI thread after performFiltering has run on a worker thread.
        // notifyDataSetChanged then redraws every row against the new list.
        this.adapter.filteredInvoices = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
