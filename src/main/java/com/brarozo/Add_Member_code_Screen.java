/*
 * Second step of adding a family member: checks an entered verification code, then sends either an
 * add-family-patient or a login-family-patient request. initViews reads the member fields from the
 * starting intent. In onClick, a "flag" of "Register" (any case) picks registration over login.
 * Both requests take the org ID, parent patient ID and session token from SessionPrefs and run
 * asynchronously, with handlers that receive this activity. onClick leaves the button and code
 * field disabled; the package-visible onSubmitSuccess and onSubmitError are the methods here that
 * enable them again.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import Common.AppUtils;
import Common.ProgressHudDialog;

import app.ApiClient;
import app.registration.PatientRegistration;
import app.registration.RegistrationRequest;
import app.session.SessionData;
import app.session.SessionRequest;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.database.SessionPrefs;

public class Add_Member_code_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    private EditText codeField;
    private ActionProcessButton submitButton;
    private ProgressHudDialog loadingDialog;
    /**
     * Each of these stays empty unless initViews fills it. In the login path only userId and
     * password are read, and getStringExtra gives null for a missing extra.
     */
    private String firstName="";
    private String lastName="";
    private String emailAddress="";
    private String photoPath="";
    private String phoneNumber="";
    private String userId="";
    private String password="";
    private String flag="";

    /**
     * Builds a "loginFamilyPatient" request with the member's user ID and password, the org ID,
     * and the session's patient ID as parent. The token goes as a separate argument, and
     * AddMemberVerifyResponse handles the reply.
     */
    private void submitFamilyLogin() {
        String token = SessionPrefs.getSessionToken(Add_Member_code_Screen.this);
        String orgId = SessionPrefs.getOrgId(Add_Member_code_Screen.this);
        String parent_id = SessionPrefs.getPatientId(Add_Member_code_Screen.this);
        SessionRequest loginRequest = new SessionRequest();
        loginRequest.setEnvironment(AppUtils.environment);
        loginRequest.setProcessId("loginFamilyPatient");
        SessionData sessionData = new SessionData();
        sessionData.setPatientUserId(userId);
        sessionData.setOrgId(orgId);
        sessionData.setParentPatientId(parent_id);
        sessionData.setPatientPassword(password);
        loginRequest.setDataJson(sessionData);
        ApiClient.getApiService()
                .loginFamilyPatient(loginRequest, token)
                .enqueue(new AddMemberVerifyResponse(this));
    }

    /**
     * Sends every field from the first screen under process ID "addFamilyPatient", including
     * photoPath as the patient photo; AddMemberLoginResponse handles the reply.
     */
    final void submitFamilyRegistration() {

        String orgId = SessionPrefs.getOrgId(Add_Member_code_Screen.this);
        String parent_id = SessionPrefs.getPatientId(Add_Member_code_Screen.this);
        String token = SessionPrefs.getSessionToken(Add_Member_code_Screen.this);
        RegistrationRequest request = new RegistrationRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("addFamilyPatient");
        PatientRegistration details = new PatientRegistration();
        details.setOrgId(orgId);
        details.setPatientUserId(userId);
        details.setPatientFirstname(firstName);
        details.setPatientLastname(lastName);
        details.setPatientPhone(phoneNumber);
        details.setPatientPassword(password);
        details.setParentPatientId(parent_id);
        details.setPatientEmail(emailAddress);
        details.setPatientPhoto(photoPath);
        request.setDataJson(details);
        ApiClient.getApiService()
                .addFamilyPatient(request, token)
                .enqueue(new AddMemberLoginResponse(this));
    }

    private void initViews() {
        codeField = (EditText) findViewById(R.id.EditText_Code);
        codeField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        submitButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Submit);
        submitButton.setMode(ActionProcessButton.Mode.ENDLESS);

        applyThemeColors();
       // The starting intent must carry a "flag" extra, since it is compared without a null check;
       // any value other than "Register" takes the login path.
       Intent intent = getIntent();
             flag=intent.getStringExtra("flag");
            if(flag.equalsIgnoreCase("Register")) {
                firstName = intent.getStringExtra("firstName");
                lastName = intent.getStringExtra("lastName");
                emailAddress = intent.getStringExtra("Email");
                phoneNumber = intent.getStringExtra("phone");
                photoPath = intent.getStringExtra("photo");
                userId = intent.getStringExtra("user_id");
                password = intent.getStringExtra("password");
            }
            else
               {
                   userId = intent.getStringExtra("user_id");
                   password = intent.getStringExtra("password");
               }


    }

     /**
      * After unlocking the controls, reports RESULT_OK with an empty intent to the caller and
      * closes the screen.
      */
     final void onSubmitSuccess() {
        submitButton.setEnabled(true);
        codeField.setEnabled(true);
        setResult(RESULT_OK,new Intent());
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

     /**
      * Ends the progress state set in onClick and restores the "Add" label, leaving the screen
      * open so the code can be submitted again.
      */
     final void onSubmitError() {
        submitButton.setEnabled(true);
        submitButton.setProgress(100);
        submitButton.setText("Add");
        codeField.setEnabled(true);

    }



    private void setListeners() {
        submitButton.setOnClickListener(this);
    }


    /**
     * The background uses accentColor but the tint list uses positiveButtonColor, both from the
     * base activity.
     */
    private void applyThemeColors() {
        submitButton.setBackgroundColor(accentColor);
        ColorStateList colorStateList = ColorStateList.valueOf(positiveButtonColor);
        submitButton.setBackgroundTintList(colorStateList);
    }


    /**
     * Trims the input, then rejects empty input and input shorter than six characters with
     * separate messages. There is no upper limit and no digit check, so "1234567" and "abc123"
     * both pass. The code text is not read anywhere else in this class.
     */
    private boolean validateCode() {
        if (codeField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Verification Code cannot be blank."));
            AppUtils.hideKeyboard(this, codeField);
        } else if (codeField.getText().toString().trim().length() < 6) {
            SnackbarManager.show(Snackbar.with(this).text("Verification Code must of 6 digits."));
            AppUtils.hideKeyboard(this, codeField);
        } else {
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        loadingDialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // The steps run in order: validate, then check the network, then lock the UI. A failed
            // check leaves the controls enabled.
            if (validateCode()) {
                if (AppUtils.isNetworkAvailable(this)) {

                    AppUtils.hideKeyboard(this, codeField);

                    submitButton.setProgress(1);
                    submitButton.setText("Authenticating...");

                    // Both controls stay disabled until onSubmitSuccess or onSubmitError runs, so
                    // the request can't be sent a second time meanwhile.
                    submitButton.setEnabled(false);
                    codeField.setEnabled(false);

                    if(flag.equalsIgnoreCase("Register"))
                    {
                        submitFamilyRegistration();
                    }else {
                        submitFamilyLogin();
                    }


                } else {
                    SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent fields must be read before any click can submit.
        initViews();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add__member_code__screen;
    }
}
