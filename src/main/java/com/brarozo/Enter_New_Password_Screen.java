/*
 * Screen for setting a new patient password. Submit runs validateInputs, then checks the network,
 * then submitPassword enqueues an updatePassword request built from the typed password and the
 * session's org id, patient id and token, with PasswordResetResponse holding this screen. The form
 * is disabled while the reply is pending. showSuccessState, showSubmitState, showAlert and
 * showBlockingAlert are the ways out of that state. The checkbox's listener receives this screen
 * for toggling password visibility.
 */
package com.brarozo;

import Common.AppUtils;

import app.database.SessionPrefs;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ApiClient;
import app.login.LoginCredentials;
import app.login.LoginRequest;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

public class Enter_New_Password_Screen extends Base_Activity implements
		View.OnClickListener {

	EditText newPasswordField;
	EditText confirmPasswordField;

	private CheckBox showPasswordCheckBox;

	private ActionProcessButton submitButton;

	@Override
	protected int getLayoutId() {
		return R.layout.enter__new__password__screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bindViews();

		setListeners();
		Common.AppUtils.setupActivity(Enter_New_Password_Screen.this);

	}

	private void bindViews() {

		submitButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Submit);

		// Endless mode makes the progress value of 1 set in onClick show an ongoing state rather
		// than a percentage.
		submitButton.setMode(ActionProcessButton.Mode.ENDLESS);

		newPasswordField = (EditText) findViewById(R.id.EditText_Password);

		confirmPasswordField = (EditText) findViewById(R.id.EditText_Confirm_Password);

		showPasswordCheckBox = (CheckBox) findViewById(R.id.CheckBox_Show_Password);

		applyThemeColors();

	}

	private void setListeners() {

		submitButton.setOnClickListener(this);

		showPasswordCheckBox
				.setOnCheckedChangeListener(new PasswordVisibilityListener2(
						Enter_New_Password_Screen.this));

	}

	private void applyThemeColors() {

		submitButton.setBackgroundColor(accentColor);

		// set button tint programmatically
		ColorStateList colorStateList = ColorStateList
				.valueOf(accentColor);
		submitButton.setBackgroundTintList(colorStateList);

	}

	@Override
	public void onClick(View view) {

		if (view == submitButton) {
			// Call API
			if (validateInputs()) {

				if (AppUtils.isNetworkAvailable(Enter_New_Password_Screen.this)) {

					// The call is only enqueued, so disabling the button and fields afterwards
					// still takes effect before PasswordResetResponse runs.
					submitPassword();
					submitButton.setProgress(1);
					submitButton.setText("Submitting...");
					submitButton.setEnabled(false);
					newPasswordField.setEnabled(false);
					confirmPasswordField.setEnabled(false);

				} else {
					SnackbarManager.show(Snackbar
							.with(Enter_New_Password_Screen.this)
							.text(R.string.Internet_error));

				}

			}

		}

	}

	final void submitPassword() {

		// Fetch values from the field and the session
		String newPassword = newPasswordField.getText().toString().trim();
		String orgId = SessionPrefs
				.getOrgId(Enter_New_Password_Screen.this);
		String patientId = SessionPrefs
				.getPatientId(Enter_New_Password_Screen.this);
		String token = SessionPrefs
				.getSessionToken(Enter_New_Password_Screen.this);

		// Build DTO
		LoginRequest dto = new LoginRequest();
		dto.setEnvironment(AppUtils.environment);
		dto.setProcessId("updatePatientRegPassword");

		LoginCredentials credentials = new LoginCredentials();
		credentials.setOrgId(orgId);
		credentials.setPatientPassword(newPassword);
		// The session's patient id is sent as the patient user id in the credentials.
		credentials.setPatientUserId(patientId);

		dto.setDataJson(credentials);

		// Call API
		ApiClient.getApiService()
				.updatePassword(
						dto,
						token)
				.enqueue(
						new PasswordResetResponse(
										this));

	}

	private boolean validateInputs() {

		// The first failing check shows a snackbar, hides the keyboard and returns false. The
		// match test compares trimmed text, so "abc " and "abc" count as the same.
		if (newPasswordField.getText().toString().trim().length() == 0) {
			SnackbarManager.show(Snackbar
					.with(this)
					.text("Please enter Password."));
			AppUtils.hideKeyboard(this, this.newPasswordField);
			return false;

		} else if (confirmPasswordField.getText().toString().trim().length() == 0) {
			SnackbarManager.show(Snackbar
					.with(this)
					.text("Please enter Confirm Password."));
			AppUtils.hideKeyboard(this, this.confirmPasswordField);
			return false;

		} else if (!(newPasswordField.getText().toString().trim()
				.equals(confirmPasswordField.getText().toString()
						.trim()))) {
			SnackbarManager.show(Snackbar
					.with(this)
					.text("Password and Confirm Password are not same."));
			AppUtils.hideKeyboard(this, this.newPasswordField);

			return false;
		}
		return true;

	}

	final void showAlert(String msg) {
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCancelable(true);
		alertDialog.setTitle("Alert!");
		alertDialog.setMessage(msg);
		alertDialog.setButton2("Ok",
				new EnterNewPasswordClickListener(this));
		alertDialog.show();
	}

	/**
	 * setCancelable(false) overrides the earlier true, so only the Ok button closes this alert,
	 * and it goes through GoToHomeDialogListener. showAlert instead stays cancelable and uses
	 * EnterNewPasswordClickListener.
	 */
	final void showBlockingAlert(String msg) {
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCancelable(true);
		alertDialog.setTitle("Alert!");
		alertDialog.setMessage(msg);
		alertDialog.setCancelable(false);
		alertDialog.setButton2("Ok",
				new GoToHomeDialogListener(this));
		alertDialog.show();
	}

	/**
	 * Re-enables the form but keeps the "Success" label. showSubmitState restores the original
	 * "Submit" label for another try.
	 */
	public void showSuccessState(){
		submitButton.setText("Success");
		submitButton.setProgress(100);
		submitButton.setEnabled(true);
		newPasswordField.setEnabled(true);
		confirmPasswordField.setEnabled(true);

	}

	public void showSubmitState(){

		submitButton.setProgress(100);
		submitButton.setText("Submit");
		submitButton.setEnabled(true);
		newPasswordField.setEnabled(true);
		confirmPasswordField.setEnabled(true);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

}
