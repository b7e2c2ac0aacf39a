/*
 * Screen where a patient user either submits a verification code or confirms they verified by
 * email. Submit checks that the code field is filled, sets verifyMode to "1" and sends a
 * checkVerifyToken request. The verify button sets "12" and sends checkPatientRegVerification.
 * Both paths lock the two buttons and the code field while the request runs. onSubmitSuccess and
 * onSubmitFailure read verifyMode to decide which button to update and then unlock all input. The
 * user id comes from the "UserID" intent extra, and the org id and session token come from session
 * prefs.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import app.ApiClient;
import app.messaging.MessagingRequest;
import app.messaging.PatientUserRequest;
import app.session3.SessionData;
import app.session3.SessionRequest;
import app.database.SessionPrefs;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

/**
 * accentColor and positiveButtonColor, used in applyColors, are not declared in this class and
 * come from Base_Activity.
 */
public class Verification_Code_Screen extends Base_Activity implements View.OnClickListener {
    private EditText codeEditText;
    private MyTextView_Regular verifyLabel;
    private ActionProcessButton submitButton;
    private ActionProcessButton verifyButton;

    private String extraText = "";
    private String extraLabel = "";
    private String extraTitle = "";
    private String extraNote = "";
    private String extraValue = "";
    private String userId = "";
    /**
     * Empty until the first click, then "1" for a code submit or "12" for email verification. The
     * result handlers only test for "1", so any other value updates the verify button.
     */
    private String verifyMode = "";


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving uses the slide-in-right, push-out-left animation pair.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Builds a SessionRequest with process id "checkVerifyToken" and data holding the user id, org
     * id and trimmed code. It sends the request with the session token, and
     * VerificationResponseCallback handles the reply asynchronously.
     */
    final void submitCode() {
        String token = codeEditText.getText().toString().trim();
        String accessId = SessionPrefs.getOrgId(this);
        String sessionId = SessionPrefs.getSessionToken(this);

        SessionRequest codeRequest = new SessionRequest();
        codeRequest.setEnvironment(AppUtils.environment);
        codeRequest.setProcessId("checkVerifyToken");
        SessionData data = new SessionData();
        data.setPatientUserId(userId);
        data.setOrgId(accessId);
        data.setToken(token);
        codeRequest.setDataJson(data);
        ApiClient.getApiService().checkVerifyToken(codeRequest, sessionId)
                .enqueue(new com.brarozo.VerificationResponseCallback(this));
    }


    /**
     * Like submitCode, but it sends a MessagingRequest with process id
     * "checkPatientRegVerification" carrying only the org id and user id, with no code.
     * VerificationCodeResponse handles the reply.
     */
    final void checkRegistration() {
        String accessId = SessionPrefs.getOrgId(this);
        String sessionId = SessionPrefs.getSessionToken(this);
        MessagingRequest messagingRequest = new MessagingRequest();
        messagingRequest.setEnvironment(AppUtils.environment);
        messagingRequest.setProcessId("checkPatientRegVerification");
        PatientUserRequest request = new PatientUserRequest();
        request.setOrgId(accessId);
        request.setPatientUserId(userId);
        messagingRequest.setData(request);

        ApiClient.getApiService().checkPatientRegVerification(messagingRequest, sessionId)
                .enqueue(new com.brarozo.VerificationCodeResponse(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.verification__code__screen;
    }


    private void bindViews() {
        codeEditText = (EditText) findViewById(R.id.EditText_Code);
        verifyLabel = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Verify);
        submitButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Submit);
        // In endless mode, progress values from 1 to 99 show a running animation and 100 shows the
        // completed state. This is why the click handlers set 1 and the result handlers set 100.
        submitButton.setMode(ActionProcessButton.Mode.ENDLESS);
        verifyButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Verify);
        verifyButton.setMode(ActionProcessButton.Mode.ENDLESS);
        // Colours are applied only after the three colour-bearing views are found, because
        // applyColors dereferences them.
        applyColors();
        // getStringExtra returns null if "UserID" is absent, and that null then goes into both
        // requests and into the stored patient id on success.
        userId = getIntent().getStringExtra("UserID");
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }


    private void applyColors() {
        verifyLabel.setBackgroundColor(accentColor);
        submitButton.setBackgroundColor(accentColor);
        verifyButton.setBackgroundColor(accentColor);
        // The verify button also gets a tint list from positiveButtonColor, so it can look
        // different from the submit button, which keeps only the accent colour.
        ColorStateList colorState = ColorStateList.valueOf(positiveButtonColor);
        verifyButton.setBackgroundTintList(colorState);
    }


    /**
     * Only an empty value after trimming fails. For example, "   " is rejected, but "1" passes,
     * because no length or format check is made.
     */
    private boolean validateCodeInput() {
        String value = codeEditText.getText().toString().trim();

        boolean isValid = true;
        if (value.length() == 0) {
            SnackbarManager.show(Snackbar
                    .with(this)
                    .text("Please Enter Code."));
            isValid = false;
            AppUtils.hideKeyboard(this, codeEditText);
        }
        return isValid;
    }

    /**
     * Marks the button chosen by verifyMode as done and re-enables all input. It then stores
     * verification status 1 and the user id.
     */
    public void onSubmitSuccess() {
        if (verifyMode.equalsIgnoreCase("1")) {
            submitButton.setText("Success");
            submitButton.setProgress(100);
        } else {
            verifyButton.setText("Success");
            verifyButton.setProgress(100);
        }
        verifyButton.setEnabled(true);
        submitButton.setEnabled(true);
        codeEditText.setEnabled(true);
        SessionPrefs.setVerificationStatus(this, 1);
        SessionPrefs.setPatientId(this, userId);
    }

    /**
     * Ends the in-progress state and restores the caption of the button that was used. Mode "1"
     * restores "Submit", and any other mode restores "I Verified By Email". Session prefs are left
     * untouched, so the user can retry.
     */
    public void onSubmitFailure() {
        if (verifyMode.equalsIgnoreCase("1")) {
            submitButton.setProgress(100);
            submitButton.setText("Submit");
        } else {
            verifyButton.setProgress(100);
            verifyButton.setText("I Verified By Email");
        }
        submitButton.setEnabled(true);
        verifyButton.setEnabled(true);
        codeEditText.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these two buttons trigger requests.
        if (v == submitButton) {
            if (validateCodeInput()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    verifyMode = "1";
                    // The request is queued before the UI is locked. Retrofit delivers the
                    // callback later on the main thread, so the locking lines always run before
                    // any result handler.
                    submitCode();
                    submitButton.setProgress(1);
                    submitButton.setText("Submitting...");
                    verifyButton.setEnabled(false);
                    submitButton.setEnabled(false);
                    // Disabling both buttons and the field prevents a second request while one is
                    // in flight, and the result handlers re-enable all three.
                    codeEditText.setEnabled(false);
                } else {
                    SnackbarManager.show(Snackbar
                            .with(this)
                            .text(R.string.Internet_error));
                }
            }
        } else if (v == verifyButton) {
            // This path skips validateCodeInput, because no code is sent with this request.
            if (AppUtils.isNetworkAvailable(this)) {
                verifyMode = "12";
                checkRegistration();
                verifyButton.setProgress(1);
                verifyButton.setText("Verifying...");
                verifyButton.setEnabled(false);
                submitButton.setEnabled(false);
                codeEditText.setEnabled(false);
            } else {
                SnackbarManager.show(Snackbar
                        .with(this)
                        .text(R.string.Internet_error));

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before listeners are attached, because bindListeners uses the button
        // fields.
        bindViews();
        bindListeners();
        AppUtils.setupActivity(this);
    }

    /**
     * Cancelable alert whose Ok sits in the button2 slot, which is the negative button, and is
     * handled by DismissVerificationDialogListener.
     */
    final void showAlertDialog(String alertMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(alertMessage);
        alertDialog.setButton2("Ok", new com.brarozo.DismissVerificationDialogListener(this));

        alertDialog.show();
    }

    /**
     * setCancelable is called twice, and the later false wins. Back and outside taps cannot close
     * this alert, so only Ok, handled by GoToNewPasswordDialogListener, dismisses it.
     */
    final void showNonCancelableAlert(String alertMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage(alertMessage);
        alertDialog.setCancelable(false);
        alertDialog.setButton2("Ok", new com.brarozo.GoToNewPasswordDialogListener(this));

        alertDialog.show();
    }

}
