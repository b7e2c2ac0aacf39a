/*
 * Collects a patient ID and asks the server for that patient's registration details. onCreate sets
 * the layout, binds and colors the views, and makes the activity the Next button's click handler.
 * A tap checks the trimmed ID and the network, enqueues the getPatientRegDetails request with
 * SetUpResponseCallback, and locks the button and input in a progress state. resetSubmitButton and
 * markSubmitDone unlock them, and showAlert and showConfirmAlert build the dialogs. These methods
 * are not private, so same-package callback and listener classes that are given this activity can
 * call them.
 */
package com.brarozo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

/**
 * Setup screen where the user enters a patient ID.
 */
public class SetUp_Screen extends Activity implements View.OnClickListener {

    /**
     * The text is trimmed in both validatePatientId and submitPatientDetails, so an ID made only
     * of spaces counts as empty and surrounding spaces are not sent.
     */
    private EditText patientIdInput;
    private ActionProcessButton nextButton;

    // Fetch the registration details for the entered patient ID
    final void submitPatientDetails() {
        // The body carries the trimmed patient ID, the stored org ID and an id from
        // generateUniqueId(6) that is made anew on each call. The stored session token goes as the
        // separate user argument.
        String patientId = patientIdInput.getText().toString().trim();
        String orgId = app.database.SessionPrefs.getOrgId(SetUp_Screen.this);
        String uniqueId = Common.AppUtils.generateUniqueId(6);
        String userId = app.database.SessionPrefs.getSessionToken(SetUp_Screen.this);

        app.patient.PatientRegRequest request = new app.patient.PatientRegRequest();
        request.setApiKey(Common.AppUtils.environment);
        request.setAction("getPatientRegDetails");
        app.patient.PatientRegData data = new app.patient.PatientRegData();
        data.setOrgId(orgId);
        data.setPatientId(patientId);
        data.setUniqueId(uniqueId);
        request.setData(data);

        // enqueue returns at once, so onClick applies the submitting state while the reply is
        // still pending.
        app.ApiClient.getApiService().getPatientRegDetails(request, userId).enqueue(new SetUpResponseCallback(SetUp_Screen.this));
    }

    // initialize views
    private void bindViews() {
        patientIdInput = (EditText) findViewById(R.id.EditText_Patient_ID);
        nextButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Next);
        // In ENDLESS mode the button animates while progress is between 1 and 99. onClick sets 1
        // to start it, and the reset methods set 100 to end it.
        nextButton.setMode(ActionProcessButton.Mode.ENDLESS);
        // Runs last because it tints nextButton, which must already be assigned.
        applyButtonColors();
    }

    // set view click listeners
    private void setListeners() {
        nextButton.setOnClickListener(SetUp_Screen.this);
    }

    // apply theme color
    private void applyButtonColors() {
        // Color.parseColor expects forms such as #RRGGBB and throws for strings it cannot parse,
        // so these stored values must be valid colors.
        String primaryColor = Common.theme.ColorPrefs.getTopBarColor(SetUp_Screen.this);
        String primaryDarkColor = Common.theme.ColorPrefs.getDarkThemeColor(SetUp_Screen.this);
        String secondaryColor = Common.theme.ColorPrefs.getSecondaryColor(SetUp_Screen.this);
        String secondaryDarkColor = Common.theme.ColorPrefs.getSecondaryDarkColor(SetUp_Screen.this);

        // Apply colors to submit button
        ColorStateList submitColorState = ColorStateList.valueOf(Color.parseColor(primaryDarkColor));
        nextButton.setBackgroundTintList(submitColorState);
        nextButton.setBackgroundColor(Color.parseColor(primaryColor));
    }

    // validate patient ID
    private boolean validatePatientId() {
        // Example: "  " trims to length 0, so a snackbar asks for the ID, the keyboard is hidden,
        // and false stops onClick from sending anything.
        if (patientIdInput.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(SetUp_Screen.this)
                    .text("Please enter Patient ID."));
            Common.AppUtils.hideKeyboard(SetUp_Screen.this, patientIdInput);
            return false;
        }
        return true;
    }

    // reset submit button state
    public void resetSubmitButton() {
        // Restores the Next label, ends the animation with 100 and re-enables both views so the
        // user can submit again.
        nextButton.setProgress(100);
        nextButton.setText("Next");
        nextButton.setEnabled(true);
        patientIdInput.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, then these animations replace the
        // default transition.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            boolean checkError = validatePatientId();
            if (checkError) {
                // When offline, only the Internet_error snackbar appears, and the button and input
                // stay enabled.
                if (Common.AppUtils.isNetworkAvailable(SetUp_Screen.this)) {
                    Common.AppUtils.hideKeyboard(SetUp_Screen.this, patientIdInput);
                    submitPatientDetails();
                    // Both views are disabled after queuing so a second tap cannot send another
                    // request until a reset method runs.
                    nextButton.setProgress(1);
                    nextButton.setText("Submitting...");
                    nextButton.setEnabled(false);
                    patientIdInput.setEnabled(false);
                } else {
                    SnackbarManager.show(Snackbar
                            .with(SetUp_Screen.this).text(R.string.Internet_error));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, or findViewById finds nothing. bindViews must
        // also come before setListeners, which uses nextButton.
        setContentView(R.layout.set_up__screen);
        bindViews();
        setListeners();
        Common.AppUtils.setupActivity(SetUp_Screen.this);
    }

    /**
     * Works like resetSubmitButton but labels the button Done.
     */
    public void markSubmitDone() {
        nextButton.setText("Done");
        nextButton.setProgress(100);
        nextButton.setEnabled(true);
        patientIdInput.setEnabled(true);
    }

    // show alert
    final void showAlert(String alert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetUp_Screen.this);
        final AlertDialog alertDialog = builder.create();
        // Ok is placed in the setButton2 (negative) slot and handled by SetUpDialogListener. Back
        // or an outside touch closes the dialog without calling it.
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(alert);
        alertDialog.setButton2("Ok", new SetUpDialogListener(SetUp_Screen.this));
        alertDialog.show();
    }

    final void showConfirmAlert(String alert, final app.patient5.PatientInfo patientInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetUp_Screen.this);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(alert);
        // This later call overrides the true set above, so back and outside touches are ignored.
        // The dialog closes only through Yes, whose ConfirmDetailsListener receives patientInfo.
        alertDialog.setCancelable(false);
        alertDialog.setButton2("Yes", new ConfirmDetailsListener(SetUp_Screen.this, patientInfo));
        alertDialog.show();
    }
}
