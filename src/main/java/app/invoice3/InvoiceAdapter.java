/*
 * Shows invoices in a RecyclerView. Each row has an invoice number, a total, a balance, a report
 * area and a pay-now button that appears for a single paid-status value. The adapter keeps the
 * full list and a filtered list that InvoiceFilter replaces, and counts, binding and getItem all
 * read the filtered list. Taps pass through InvoicePayClickListener and InvoiceReportClickListener
 * to the ActivityActionListener given at construction; this file triggers only its onPayNow and
 * onReport callbacks. Two theme colours are read once, when the adapter is built.
 */
package app.invoice3;

import Common.MyTextView_Bold;
import Common.theme.ColorPrefs;
import app.database.SessionPrefs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.activities.ActivityActionListener;
import app.invoice.Invoice;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brarozo.R;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> implements Filterable {
    private String payNowBackgroundColor;
    private String reportBackgroundColor;
    private Context context;
    /**
     * invoices is the source list. filteredInvoices is what is shown and indexed, and
     * InvoiceFilter reassigns it directly.
     */
    ArrayList<Invoice> invoices, filteredInvoices;
    /**
     * Package-visible so the click-listener classes can call it through the adapter.
     */
    ActivityActionListener listener;
    private String themeFont, userName, userEmail, userId;

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        MaterialRippleLayout payNowButton;
        LinearLayout payNowLayout, reportLayout;
        MyTextView_Bold totalAmountText, invoiceNoText, balanceAmountText;

        public InvoiceViewHolder(View v){
            super(v);
            this.payNowButton=(MaterialRippleLayout) v.findViewById(R.id.MaterialRippleLayout_PayNow);
            this.payNowLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_PayNow);
            this.reportLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_Report);
            this.totalAmountText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_TotalAmount);
            this.invoiceNoText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_InvoiceNo);
            this.balanceAmountText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_BalanceAmount);
        }
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps the positions given to listeners consistent with
        // getItem.
        return this.filteredInvoices.size();
    }

    /**
     * The invoice at a position the listener was given, in the filtered list.
     */
    public Invoice getItem(int position) {
        return this.filteredInvoices.get(position);
    }

    /**
     * Both lists start as the same object, so the rows reflect the caller's list until a filter is
     * applied.
     */
    public InvoiceAdapter(Context c, ArrayList<Invoice> invoice, ActivityActionListener listener){
        this.context=c;
        this.invoices=invoice;
        this.filteredInvoices=invoice;
        this.listener=listener;
        loadPreferences();
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v=LayoutInflater.from(this.context).inflate(R.layout.invoice_layout, null, false);
        InvoiceViewHolder invoiceViewHolder = new InvoiceViewHolder(v);
        return invoiceViewHolder;
    }

    /**
     * The secondary colour goes to the report area and the top-bar colour to the pay button. Both
     * are read once, so a later theme change needs a new adapter.
     */
    private void loadPreferences(){
        userName = SessionPrefs.getUserName(context);
        userId = SessionPrefs.getPatientId(context);
        themeFont = ColorPrefs.getThemeFont(context);
        userEmail = SessionPrefs.getUserEmail(context);
        reportBackgroundColor = ColorPrefs.getSecondaryColor(context);
        payNowBackgroundColor = ColorPrefs.getTopBarColor(context);
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        // Values are read from the filtered list so they match the position that the listeners
        // will report.
        String paid_status=this.filteredInvoices.get(position).getPaidStatus();
        String invoiceNo=this.filteredInvoices.get(position).getInvoiceNumber();
        String invoiceAmount=this.filteredInvoices.get(position).getInvoiceAmount();
        String balanceAmount=this.filteredInvoices.get(position).getBalanceAmount();

        // Missing strings are shown as empty text rather than passed to setText as null.
        if(invoiceNo==null){
            invoiceNo="";
        }

        if(invoiceAmount==null){
            invoiceAmount="";
        }

        if(balanceAmount==null){
            balanceAmount="";
        }

        // Color.parseColor rejects an empty string, so an unset colour keeps the layout's default
        // background.
        if(payNowBackgroundColor!=null && !payNowBackgroundColor.equalsIgnoreCase("")){
            holder.payNowButton.setBackgroundColor(Color.parseColor(payNowBackgroundColor));
        }

        if(reportBackgroundColor!=null && !reportBackgroundColor.equalsIgnoreCase("")){
            holder.reportLayout.setBackgroundColor(Color.parseColor(reportBackgroundColor));
        }

        // The comparison ignores case. Any other status hides the button, and both branches set
        // visibility because holders are recycled between invoices.
        if(paid_status.equalsIgnoreCase("Upaid")){
            holder.payNowButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.payNowButton.setVisibility(View.GONE);
        }

        holder.balanceAmountText.setText(balanceAmount);
        holder.invoiceNoText.setText(invoiceNo);
        holder.totalAmountText.setText(invoiceAmount);
        // Listeners are rebuilt on each bind and capture this position, an index into
        // filteredInvoices that getItem resolves.
        holder.payNowLayout.setOnClickListener(new InvoicePayClickListener(this, position));
        holder.reportLayout.setOnClickListener(new InvoiceReportClickListener(this, position));
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter, and every one of them writes back into this adapter.
        return new InvoiceFilter(this);
    }
}
