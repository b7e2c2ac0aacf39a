/*
 * Activity that lets the patient set a new password. onCreate builds the Dagger component and
 * injects the database, then inflates the layout; ButterKnife binds the views and their click
 * handlers. Tapping the change view validates both fields, reads the patient user id from the
 * local database and, when online, sends the request. The response callback either finishes the
 * screen or, when the session is rejected, calls sendChangePasswordRequest again after a license
 * check. progressDialog is shared state: each send replaces it, and onCancel and the callbacks
 * dismiss it.
 */
package com.brarozo.Change_Password;

import Common.AppUtils;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ApiClient;
import app.login2.LoginCredentials;
import app.login2.LoginRequest;

import butterknife.ButterKnife;

import com.brarozo.MyApplication;
import com.brarozo.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;

import di.component.AppComponent;
import di.component.ComponentBuilder;
import di.module.ActivityModule;
import androidx.core.widget.CompoundButtonCompat;

public class Change_Password_Screen extends AppCompatActivity implements DialogInterface.OnCancelListener{

	LinearLayout mLinearLayout_Topbar;
	LinearLayout mLinearLayout_Back;
	EditText mEditText_NewPassword;
	EditText mEditText_ConfirmPassword;
	LinearLayout mLinearLayout_Change_Password;
	CheckBox mCheckBox_Show_Password;

	/**
	 * Set by ChangePasswordScreenInjector in onCreate; Change_Password queries it, so injection
	 * must already have run.
	 */
	public ClinicDatabase appPreferences;
	/**
	 * Built lazily by getComponent and reused after that.
	 */
	private AppComponent daggerComponent;
	/**
	 * Replaced by every sendChangePasswordRequest call.
	 */
	ProgressHudDialog progressDialog;

	private void bindShowPasswordListener() {
		mCheckBox_Show_Password.setOnCheckedChangeListener(new ShowPasswordListener(this));
	}

	private void applyThemeColors() {
		String themeColor = ColorPrefs.getTopBarColor(Change_Password_Screen.this);
		ColorPrefs.getDarkThemeColor(Change_Password_Screen.this);
		ColorPrefs.getMediumThemeColor(Change_Password_Screen.this);
		ColorPrefs.getLightThemeColor(Change_Password_Screen.this);

		// The top bar color string must be one Color.parseColor accepts, such as "#RRGGBB";
		// otherwise parsing throws IllegalArgumentException.
		ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(themeColor));
		// One ColorStateList tints the checkbox the same color in every state.
		CompoundButtonCompat.setButtonTintList(mCheckBox_Show_Password, colorStateList);

		mLinearLayout_Topbar.setBackgroundColor(Color.parseColor(themeColor));
		mLinearLayout_Change_Password.setBackgroundColor(Color.parseColor(themeColor));
	}

	/**
	 * The checks run in order and stop at the first failure, which shows one snackbar and hides
	 * the keyboard. Both values are trimmed, so "abc " matches "abc", and a field holding only
	 * spaces counts as empty.
	 */
	private boolean validatePasswords() {
		if (mEditText_NewPassword.getText().toString().trim().length() == 0) {
			SnackbarManager.show(Snackbar.with(Change_Password_Screen.this)
					.text("Please enter New Password."));
			AppUtils.hideKeyboard(Change_Password_Screen.this, mEditText_NewPassword);
			return false;
		}

		if (mEditText_ConfirmPassword.getText().toString().trim().length() == 0) {
			SnackbarManager.show(Snackbar.with(Change_Password_Screen.this)
					.text("Please enter Confirm Password."));
			AppUtils.hideKeyboard(Change_Password_Screen.this, mEditText_ConfirmPassword);
			return false;
		}

		if (!mEditText_NewPassword.getText().toString().trim()
				.equals(mEditText_ConfirmPassword.getText().toString()
						.trim())) {
			SnackbarManager.show(Snackbar.with(Change_Password_Screen.this)
					.text("Both New password and Confirm password does not match."));
			AppUtils.hideKeyboard(Change_Password_Screen.this, mEditText_NewPassword);
			return false;
		}

		return true;
	}
	
	 void Back() {
		finish();
	}
	 
	 void Change_Password() {
		if (validatePasswords()) {
			// The trimmed value is sent, the same string that passed the match check.
			String newPassword = mEditText_NewPassword.getText().toString().trim();
			// The id is read before the network check, so the query also runs on offline taps.
			String patientUserId = appPreferences.queryScalar("select patient_user_id from org_patient_master");
			if (AppUtils.isNetworkAvailable(Change_Password_Screen.this)) {
				sendChangePasswordRequest(newPassword, patientUserId);
			} else {
				// Offline, only a snackbar is shown; no dialog is created and no request is made.
				SnackbarManager.show(Snackbar.with(Change_Password_Screen.this).text(R.string.Internet_error));
			}
		}
	 }

	/**
	 * Creates the component on the first call, wiring this activity's module to the application
	 * component, and returns the cached one on later calls.
	 */
	public AppComponent getComponent() {
		if (daggerComponent == null) {
			ComponentBuilder.Builder builder = ComponentBuilder.builder();
			builder.activityModule(new ActivityModule(this));
			builder.applicationComponent(MyApplication.get(this).getComponent());
			daggerComponent = builder.build();
		}
		return daggerComponent;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		progressDialog.dismiss();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection happens before super.onCreate, so appPreferences is already set when the
		// activity is created.
		AppComponent appComponent = getComponent();
		appComponent.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password_screen);

		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout, and the theme and checkbox steps need those bound views.
		ButterKnife.bind(this);
		applyThemeColors();
		bindShowPasswordListener();
	}

	final void sendChangePasswordRequest(String newPassword, String patientUserId) {
		// A new dialog replaces any earlier one held in progressDialog, so a retry does not reuse
		// the old dialog.
		progressDialog = ProgressHudDialog.create(Change_Password_Screen.this, true, false, Change_Password_Screen.this);
		String sessionToken = SessionPrefs.getSessionToken(Change_Password_Screen.this);
		String orgId = SessionPrefs.getOrgId(Change_Password_Screen.this);
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setEnvironment(AppUtils.environment);
		// The process id names the server operation; the org id, password and user id travel in
		// the data JSON.
		loginRequest.setProcessId("change_password");

		LoginCredentials credentials = new LoginCredentials();
		credentials.setOrgId(orgId);
		credentials.setPassword(newPassword);
		credentials.setPatientUserId(patientUserId);

		loginRequest.setDataJson(credentials);
		// The session token is a separate argument. Retrofit's enqueue runs the call
		// asynchronously, and the callback keeps the password and user id for a possible retry.
		ApiClient.getApiService().changePassword(loginRequest, sessionToken)
				.enqueue(new ChangePasswordResponseCallback(this, newPassword, patientUserId));
	}

}
