/*
 * Lists a patient's prescriptions fetched from the server. bindViews reads the patient id and name
 * from the Intent. If the network is available, onCreate calls loadPrescriptions, which shows a
 * progress dialog and enqueues an asynchronous request. Its PrescriptionsCallback writes the
 * package-private fields prescriptions, progressDialog and errorMessage directly, then calls
 * showPrescriptions. For this reason, progressDialog is created before the request is enqueued.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.PrescriptionAdapter;
import app.ApiClient;
import app.prescription.PatientRef;
import app.prescription.Prescription;
import app.prescription.PrescriptionRequest;
import app.prescription.PrescriptionResponse;
import app.database.SessionPrefs;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class My_Prescription_Screen extends Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    private LinearLayout backLayout, topBarLayout;
    private MyTextView_Regular docNameTitle;
    /**
     * The callback replaces this list with the server's list when the response flags succeed.
     */
    List<Prescription> prescriptions = new ArrayList<>();
    ProgressHudDialog progressDialog;
    MyTextView_Regular errorMessage;
    private StickyListHeadersListView prescriptionsList;
    private PrescriptionAdapter prescriptionAdapter;
    private String patientId = "", patientName = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my__prescription__screen);
        bindViews();
        setListeners();

        AppUtils.setupActivity(this);

        // When offline, only a snackbar is shown and no request is made, so the list stays without
        // an adapter.
        if (!AppUtils.isNetworkAvailable(this)) {
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
            return;
        } else {
            loadPrescriptions();
        }
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
    }

    private void applyTopBarColor() {
        // The stored top-bar color string goes through Color.parseColor, which throws
        // IllegalArgumentException if the value is not a parseable color.
        String selectedTopBarColor = ColorPrefs.getTopBarColor(this);
        String selectedPrimaryDarkColor = ColorPrefs.getDarkThemeColor(this);
        String selectedMediumColor = ColorPrefs.getMediumThemeColor(this);
        String selectedLightColor = ColorPrefs.getLightThemeColor(this);
        topBarLayout.setBackgroundColor(Color.parseColor(selectedTopBarColor));
    }

    /**
     * The request carries the configured environment, the process id "getPatientPrescriptions" and
     * the patientId read by bindViews. The session token is passed alongside it. enqueue returns
     * at once, and the result reaches the callback later.
     */
    final void loadPrescriptions() {
        progressDialog = ProgressHudDialog.create(this, true, false, this);

        String token = SessionPrefs.getSessionToken(this);

        PrescriptionRequest request = new PrescriptionRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("getPatientPrescriptions");
        PatientRef patientRef = new PatientRef();
        patientRef.setPatientId(patientId);
        request.setData(patientRef);
        Call<PrescriptionResponse> call = ApiClient.getApiService().getPatientPrescriptions(request, token);
        call.enqueue(new PrescriptionsCallback(this));
    }

    private void bindViews() {
        topBarLayout = findViewById(R.id.LinearLayout_Topbar);
        backLayout = findViewById(R.id.LinearLayout_Back);
        errorMessage = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
        docNameTitle = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        prescriptionsList = findViewById(R.id.StickyListHeadersListView);
        applyTopBarColor();

        // patientId must be set here before loadPrescriptions runs, because it is copied into the
        // request.
        Intent intent = getIntent();
        patientId = intent.getStringExtra("ID");
        patientName = intent.getStringExtra("Name");
        docNameTitle.setText(patientName);
    }

    /**
     * An empty list changes nothing here; the callback makes errorMessage visible in that case.
     */
    final void showPrescriptions(List<Prescription> prescriptions) {
        if (prescriptions.size() > 0) {
            prescriptionAdapter = new PrescriptionAdapter(this, prescriptions);
            prescriptionsList.setAdapter(prescriptionAdapter);
            errorMessage.setVisibility(View.GONE);
        }
    }

}
