/*
 * Shows the logged-in patient's invoices as a one-column list. createView inflates the layout,
 * creates the presenter and starts the first load; later loads start in setUserVisibleHint each
 * time the fragment becomes visible, with the first visible event skipped because createView
 * already loads. A load reads the session token and patient id from SessionPrefs, opens a progress
 * dialog and asks the presenter, which calls back showInvoices or onInvoiceError, and both close
 * the dialog. Tapping pay on a row opens the payment screen with that invoice, while the other row
 * actions show the under-construction alert.
 */
package com.brarozo.invoice.view;

import Common.AppUtils;
import Common.ProgressHudDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activities.ActivityActionListener;
import app.invoice3.InvoiceAdapter;
import app.patient.request.PatientReference;
import app.patient.request.PatientRequest;
import app.invoice.Invoice;
import app.database.SessionPrefs;

import com.brarozo.PaymentActivities.PaymentActivity_View.PaymentActivity_View;
import com.brarozo.R;
import com.brarozo.base.BaseFragment;
import com.brarozo.invoice.presenter.InvoicePresenterImpl;

import java.util.ArrayList;

public class InvoiceFragment extends BaseFragment implements InvoiceView, DialogInterface.OnCancelListener {

    private String secondArgument;
    private String firstArgument;

    private InvoicePresenterImpl presenter;

    private RecyclerView recyclerView;

    /**
     * Replaced by the returned list on each successful response.
     */
    private ArrayList<Invoice> invoices = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);

    private InvoiceAdapter adapter;

    /**
     * One listener instance is passed to every adapter this fragment creates.
     */
    private ItemListener itemListener = new ItemListener();

    private ProgressHudDialog progressDialog;

    private boolean firstVisit = true;

    /**
     * Checks both conditions because the dialog may not exist yet or may already be closed.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Needs presenter, which createView sets, so it must not run before createView.
     */
    private void loadInvoices() {
        String sessionToken = SessionPrefs.getSessionToken(getContext());
        String patientId = SessionPrefs.getPatientId(getContext());

        PatientRequest request = new PatientRequest();
        PatientReference patientReference = new PatientReference();
        patientReference.setPatientId(patientId);

        request.setDataJson(patientReference);
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("get_invoice_list");

        // The fragment is passed as the cancel listener, so cancelling the dialog runs onCancel;
        // each load replaces progressDialog, so later dismiss calls act only on the newest dialog.
        progressDialog = ProgressHudDialog.create(getContext(), true, false, this);

        presenter.requestInvoices(request, sessionToken);
    }

    /**
     * The adapter's Filter works asynchronously, and adapter stays null until the first successful
     * response.
     */
    public void filterInvoices(String query) {
        adapter.getFilter().filter(query);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing recyclerView here and in onDetach makes a late showInvoices return early
        // through its null check.
        recyclerView = null;
        layoutManager = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        recyclerView = null;
        layoutManager = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A showing progress dialog is closed on every visibility change, visible or not.
        hideProgressDialog();

        if (isVisibleToUser) {
            // Only the first visible event clears the flag; each later one reloads the list.
            if (firstVisit) firstVisit = false;
            else loadInvoices();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_invoice__screen__view, container, false);

        presenter = new InvoicePresenterImpl(getActivity(), this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.RecyclerView);
        // One span in a vertical GridLayoutManager gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));

        // Closes a dialog left from an earlier load before loadInvoices creates a new one.
        hideProgressDialog();
        loadInvoices();

        return rootView;
    }

    public void showInvoices(ArrayList<Invoice> responseData) {

        // Destroyed or detached while loading: its views and the dialog's window are gone.
        if (recyclerView == null) return;
        progressDialog.dismiss();
        invoices = responseData;

        // A new adapter is built over the returned list for each response and replaces the
        // previous one.
        adapter = new InvoiceAdapter(getContext(), invoices, itemListener);
        recyclerView.setAdapter(adapter);
    }

    public void onInvoiceError(String message) {
        progressDialog.dismiss();
    }

    /**
     * Receives row actions from InvoiceAdapter; position indexes the current adapter's items.
     */
    public class ItemListener implements ActivityActionListener {

        @Override
        public void onMessage(int position) {
            showUnderConstructionDialog();
        }

        @Override
        public void onReport(int position) {
            showUnderConstructionDialog();
        }

        @Override
        public void onPayNow(int position) {
            Invoice invoice = adapter.getItem(position);

            Intent intent = new Intent(getActivity(), PaymentActivity_View.class);
            // putExtra must accept an Invoice here, so Invoice is Parcelable or Serializable; the
            // payment activity gets it under the key "invoiceData".
            intent.putExtra("invoiceData", invoice);
            startActivity(intent);
            // Called right after startActivity so the slide animation applies to this transition.
            getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }

        @Override
        public void onDelete(int position) {
            showUnderConstructionDialog();
        }

        @Override
        public void onInformation(int position) {
            showUnderConstructionDialog();
        }

        @Override
        public void onCalendar(String title) {
            showUnderConstructionDialog();
        }
    }}
