/*
 * Lists a patient's investigations for the id and name passed in the ID and Name extras. onCreate
 * binds views, shows the name and, when the network is available, fetches the list with an
 * InvestigationsListCallback built around this screen. sortAndShowInvestigations orders a list and
 * binds it to the sticky-header list through an InvestigationAdapter. The upload bar starts
 * Upload_User_Report for a result, and a RESULT_OK return under the matching request code fetches
 * the list again.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import app.adapter.InvestigationAdapter;
import app.ApiClient;
import app.investigations.Investigation;
import app.investigation.InvestigationParams;
import app.investigation.InvestigationRequest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Investigations_Screen extends Base_Activity implements View.OnClickListener,
        DialogInterface.OnCancelListener {

    private LinearLayout backLayout, topBarLayout, uploadLayout;
    private StickyListHeadersListView investigationsList;
    private InvestigationAdapter adapter;
    /**
     * Both are replaced in onCreate by the ID and Name extras.
     */
    private String patientId = "", patientName = "";
    /**
     * Upload_User_Report is started for this request code; only its results trigger a reload in
     * onActivityResult.
     */
    private int requestCode = 1111;

    List<Investigation> investigations = new ArrayList<>();
    /**
     * Hidden once a non-empty list is shown; otherwise left as laid out.
     */
    MyTextView_Regular errorText;
    private MyTextView_Regular docNameTitleText;
    ProgressHudDialog loadingDialog;

    /**
     * Fetch Investigations
     */
    final void fetchInvestigations() {
        // A new dialog is created per fetch and stored so that onCancel can dismiss it.
        loadingDialog = ProgressHudDialog.create(this, true, false, this);
        String pid = app.database.SessionPrefs.getSessionToken(Investigations_Screen.this);
        InvestigationRequest request = new InvestigationRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("getPatientInvestigations");
        InvestigationParams params = new InvestigationParams();
        // The patient id from the Intent travels in the invoice id field, and the session token is
        // passed separately from the body.
        params.setInvoiceId(patientId);
        request.setData(params);
        ApiClient.getApiService().getPatientInvestigations(request, pid).enqueue(new InvestigationsListCallback(this));
    }

    /**
     * Binds UI view from xml layout
     */
    private void bindViews() {
        topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        uploadLayout = (LinearLayout) findViewById(R.id.LinearLayout_Upload);
        errorText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
        docNameTitleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        investigationsList = (StickyListHeadersListView) findViewById(R.id.StickyListHeadersListView);
        // applyTopBarColor needs topBarLayout, so it runs after the lookups.
        applyTopBarColor();

    }

    /**
     * Set onClick listers to views
     */
    private void setListeners() {
        backLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
    }

    private void applyTopBarColor() {
        topBarLayout.setBackgroundColor(accentColor);
    }

    /**
     * Reloads the investigations when a started screen returns RESULT_OK
     */
    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        // The whole handler is wrapped, so any exception, including one from fetchInvestigations,
        // is printed instead of propagating.
        try {
            super.onActivityResult(requestCode2, resultCode, data);
            // The parameter is named requestCode2 so that it does not hide the field; the two are
            // compared here.
            if (requestCode2 == requestCode) {
                // Cancelled or failed uploads return without a reload.
                if (resultCode == Activity.RESULT_OK) {
                    if (AppUtils.isNetworkAvailable(Investigations_Screen.this)) {
                        fetchInvestigations();
                    } else {
                        SnackbarManager.show(Snackbar.with(Investigations_Screen.this).text(R.string.Internet_error));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes back to parent activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows super.onBackPressed, which finishes the activity by default, so this pair
        // replaces its exit animation.
        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Dismisses the progress dialog when it is cancelled
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        loadingDialog.dismiss();
    }

    /**
     * Handles click event
     */
    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            this.finish();
            this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view == uploadLayout) {
            // Started for a result so that onActivityResult can reload the list when the upload
            // screen returns RESULT_OK.
            startActivityForResult(new Intent(this, Upload_User_Report.class), requestCode);
            this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    /**
     * Calls on activity creation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        // Extras are read after bindViews because docNameTitleText must already exist when the
        // name is set.
        final Intent i = getIntent();
        patientId = i.getStringExtra("ID");
        patientName = i.getStringExtra("Name");
        docNameTitleText.setText(patientName);
        setListeners();

        AppUtils.setupActivity(Investigations_Screen.this);
        // Without a network no request is made and the list gets no adapter.
        if (AppUtils.isNetworkAvailable(Investigations_Screen.this)) {
            fetchInvestigations();
        } else {
            SnackbarManager.show(Snackbar.with(Investigations_Screen.this).text(R.string.Internet_error));

        }

    }

    void sortAndShowInvestigations(List<Investigation> investigations) {

        // An empty list leaves the adapter and errorText untouched, so a reload that returns
        // nothing keeps the earlier list on screen.
        if (investigations.size() > 0) {
            // Collections.sort is stable, so the last sort (by lab) is the primary key. Ties are
            // broken by the date comparator.
            Collections.sort(investigations, new InvestigationDateComparator(this));
            Collections.sort(investigations, new InvestigationNameComparator(this));

            // A new adapter is built on each call and replaces any earlier one on the list.
            adapter = new InvestigationAdapter(Investigations_Screen.this, investigations);

            investigationsList.setAdapter(adapter);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.investigations__sreen;
    }
}
