/*
 * Password sign-in screen: the sign-in button runs signIn, which refuses bad input locally and
 * otherwise sends checkUser with the stored organisation id and session token.
 * LoginResponseCallback receives the reply and, on success, calls onLoginSuccess, which dismisses
 * the progress shown by signIn. The other three links open their screens with the same slide
 * transition and keep this screen on the back stack.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ApiClient;
import app.database.SessionPrefs;

import com.brarozo.login.presenter.LoginPresenterImpl;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

/**
 * Password sign-in: user id and password are checked by the server (checkUser);
 * LoginResponseCallback stores the patient rows and the login status and calls
 * onLoginSuccess. Also links to Forgot_Password_Screen, Registration_Screen and the emergency
 * numbers (Contact_No_Screen).
 */
public class Login_Screen extends Base_Activity implements View.OnClickListener {

    private EditText userIdField;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it.
     */
    EditText passwordField;
    private CheckBox showPasswordBox;
    private LinearLayout signInLayout;
    private MyTextView_Regular forgotPasswordLink;
    private MyTextView_Regular signUpLink;
    private MyTextView_Regular emergencyLink;
    private LoginPresenterImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.login__screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        presenter = new LoginPresenterImpl(this);
        userIdField = (EditText) findViewById(R.id.EditText_User_id);
        passwordField = (EditText) findViewById(R.id.EditText_Password);
        showPasswordBox = (CheckBox) findViewById(R.id.CheckBox_Show_Password);
        signInLayout = (LinearLayout) findViewById(R.id.LinearLayout_SignIn);
        forgotPasswordLink = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ForgotPassword);
        signUpLink = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_SignUp);
        emergencyLink = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Emergency);
        signInLayout.setBackgroundColor(accentColor);
        // The checkbox listener receives this activity, through which it can reach the password
        // field.
        showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        signInLayout.setOnClickListener(this);
        forgotPasswordLink.setOnClickListener(this);
        signUpLink.setOnClickListener(this);
        emergencyLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, since one listener serves all four clickable views.
        if (view == signInLayout) {
            signIn();
        } else if (view == forgotPasswordLink) {
            startActivity(new Intent(this, Forgot_Password_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        } else if (view == signUpLink) {
            startActivity(new Intent(this, Registration_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        } else if (view == emergencyLink) {
            // The organisation's emergency numbers, cached by the splash, need no sign-in.
            startActivity(new Intent(this, Contact_No_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    /**
     * An empty field or no network is refused here, before any request.
     */
    private void signIn() {
        // Trimmed values are both checked and sent, so a password's leading or trailing spaces
        // never reach the server.
        String userId = userIdField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        if (userId.length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter User ID."));
            return;
        }
        if (password.length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Password."));
            return;
        }
        // The network is checked after the fields, so empty-field messages appear even offline.
        if (!AppUtils.isNetworkAvailable(this)) {
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
            return;
        }
        // The keyboard is hidden before the progress indicator so it does not cover it.
        AppUtils.hideKeyboard(this, passwordField);
        showProgress();
        app.patient3.PatientSubmission patientSubmission = new app.patient3.PatientSubmission();
        patientSubmission.setEnvironment(AppUtils.environment);
        patientSubmission.setProcessId("checkUser");
        app.patient3.PatientCredentials patientCredentials = new app.patient3.PatientCredentials();
        // The organisation id comes from the saved session, not from user input.
        patientCredentials.setOrgId(SessionPrefs.getOrgId(this));
        patientCredentials.setUserId(userId);
        patientCredentials.setPassword(password);
        patientSubmission.setDataJson(patientCredentials);
        // The session token travels as a separate argument beside the credentials body.
        ApiClient.getApiService().checkUser(patientSubmission, SessionPrefs.getSessionToken(this)).enqueue(new LoginResponseCallback(this));
    }

    /**
     * Opens Home and clears the task, so Back from Home cannot return here.
     */
    final void onLoginSuccess() {
        // Dismissed before leaving, as signIn showed it before sending the request.
        dismissProgress();
        startActivity(new Intent(this, Home_Screen.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finishAffinity();
    }
}
