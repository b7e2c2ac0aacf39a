/*
 * Lets a patient ask for a password reset by entering a patient ID. The button checks the trimmed
 * ID, then sends a forgot_password request with the stored org id and session token, and
 * ForgotPasswordCallback handles the reply. The sign-in link opens SetUp_Screen instead.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ApiClient;
import app.org.OrgPatientEnvelope;
import app.org.OrgPatientRequest;
import app.org.OrgPatientResponse;

import app.database.SessionPrefs;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;

public class Forgot_Password_Screen extends Base_Activity implements
		DialogInterface.OnCancelListener, View.OnClickListener {
	private EditText patientIdInput;
	private LinearLayout forgotPasswordButton;
	private MyTextView_Regular signInText;
	ProgressHudDialog loadingDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.forgot__password__screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setClickListeners();
		AppUtils.hideKeyboard(Forgot_Password_Screen.this);
	}

	private void initViews() {
		patientIdInput = (EditText) findViewById(R.id.EditText_Patient_ID);
		patientIdInput.setTypeface(AppUtils
				.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
		forgotPasswordButton = (LinearLayout) findViewById(R.id.LinearLayout_ForgotPassword);
		signInText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_SignIn);
		applyThemeColor();
	}

	private void setClickListeners() {
		forgotPasswordButton.setOnClickListener(this);
		signInText.setOnClickListener(this);
	}

	private void applyThemeColor() {
		forgotPasswordButton.setBackgroundColor(accentColor);
	}

	/**
	 * Whitespace-only input counts as empty: a snackbar asks for the ID, the keyboard is hidden
	 * and false stops the request from being sent.
	 */
	private boolean validatePatientId() {
		boolean valid = true;
		String patientId = patientIdInput.getText().toString().trim();

		if (patientId.length() == 0) {
			valid = false;
			SnackbarManager.show(
					Snackbar.with(this)
							.text("Please enter Patient ID."));
			AppUtils.hideKeyboard(this, patientIdInput);
		}
		return valid;
	}

	@Override
	public void onBackPressed() {
		// overridePendingTransition only affects a transition started just before it, so it
		// follows super.onBackPressed.
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only the dialog made in requestPasswordReset has this screen as its cancel listener, so
		// loadingDialog is set whenever this runs.
		loadingDialog.dismiss();
	}

	@Override
	public void onClick(View button) {
		if (button == forgotPasswordButton) {
			if (validatePatientId()) {
				// The ID is trimmed again so the request carries the same value validatePatientId
				// checked.
				requestPasswordReset(patientIdInput.getText().toString()
						.trim());
			}
		} else if (button == signInText) {
			Intent setUpScreen = new Intent(this, SetUp_Screen.class);
			// SINGLE_TOP reuses SetUp_Screen if it is already at the top of the task instead of
			// stacking another copy; this screen is not finished and stays beneath it.
			setUpScreen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(setUpScreen);
			overridePendingTransition(R.anim.pull_in_left,
					R.anim.push_out_right);
		}
	}

	private void requestPasswordReset(String patientId) {
		// Each request creates a new loadingDialog, which the callback and onCancel then
		// dismiss.
		loadingDialog = ProgressHudDialog.create(Forgot_Password_Screen.this,
				true, false, this);
		String orgId = SessionPrefs.getOrgId(Forgot_Password_Screen.this);
		String sessionIdentifier = SessionPrefs
				.getSessionToken(Forgot_Password_Screen.this);

		OrgPatientEnvelope requestData = new OrgPatientEnvelope();

		requestData.setEnvironment(AppUtils.environment);
		requestData.setProcessId("forgot_password");

		OrgPatientRequest req = new OrgPatientRequest();
		// The org id goes in the body, while the session token is passed to forgotPassword as a
		// separate argument.
		req.setOrgId(orgId);
		req.setPatientId(patientId);

		requestData.setData(req);

		Call<OrgPatientResponse> call = ApiClient.getApiService()
				.forgotPassword(requestData, sessionIdentifier);
		call.enqueue(new ForgotPasswordCallback(this));
	}
}
