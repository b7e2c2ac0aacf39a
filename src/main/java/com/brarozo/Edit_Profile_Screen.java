/*
 * Profile editing screen. onCreate binds the views and reads the PID extra, then loadProfile fills
 * the text fields and the held address parts from the first matching row of the local patient
 * table. Tapping the address area opens a dialog prefilled from those parts, and
 * AddressSaveListener receives this screen together with the dialog's fields. Save runs the checks
 * in onClick, disables the form, and enqueues an updateProfile request whose reply goes to
 * EditProfileResponse with this screen. resetSaveButton and closeAfterSave are the two ways back
 * out of the disabled state.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import app.database.SessionPrefs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ApiClient;
import app.patient3.PatientDetails;
import app.profile.PatientProfile;
import app.profile.ProfileRequest;

import com.dd.processbutton.iml.ActionProcessButton;

import java.util.List;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

public class Edit_Profile_Screen extends Base_Activity implements
		View.OnClickListener, DialogInterface.OnCancelListener{

	// ---------- Layout ----------//
	private LinearLayout backLayout, topbarLayout;
	private LinearLayout phoneEditLayout;
	EditText firstNameField, lastNameField, emailField, phoneField;
	MyTextView_Regular addressView;
	private ActionProcessButton saveButton;

	/**
	 * patientId starts as the PID extra, which loadProfile matches against patient_user_id, and is
	 * then replaced by the row's patient_id. The address parts start empty so the dialog shows
	 * blank fields when no row is found.
	 */
	String patientId = "";
	String street = "", city = "";
	/**
	 * State has no field in the address dialog, so only loadProfile sets it and saveProfile sends
	 * it back unchanged.
	 */
	private String state = "";
	String country = "", zip = "";

	@Override
	protected int getLayoutId() {
		return R.layout.edit__profile__screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before listeners are attached, and loadProfile needs both patientId
		// and the bound fields, so these calls keep this order.
		bindViews();

		setClickListeners();
		Common.AppUtils.setupActivity(Edit_Profile_Screen.this);

		loadProfile();

	}

	private void bindViews() {

		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);

		phoneEditLayout = (LinearLayout) findViewById(R.id.LinearLayout_PhoneEditLay);

		firstNameField = (EditText) findViewById(R.id.EditText_FirstName);
		lastNameField = (EditText) findViewById(R.id.EditText_Last_name);
		emailField = (EditText) findViewById(R.id.EditText_EmailId);
		phoneField = (EditText) findViewById(R.id.EditText_Phone);
		addressView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Address);
		saveButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Save);

		applyThemeColors();

		saveButton.setMode(ActionProcessButton.Mode.ENDLESS);

		// Get the Patient ID
		try {
			// A missing extra makes patientId null, and loadProfile's String.valueOf then turns it
			// into the text "null" in the query.
			Intent intent = getIntent();
			patientId = intent.getStringExtra("PID");
		} catch (Exception e) {
		}

	}

	private void setClickListeners() {
		backLayout.setOnClickListener(this);

		phoneEditLayout.setOnClickListener(this);

		saveButton.setOnClickListener(this);
	}

	private void applyThemeColors() {

		topbarLayout.setBackgroundColor(accentColor);

		saveButton.setBackgroundColor(accentColor);
		// set button tint programmatically
		ColorStateList colorStateList = ColorStateList.valueOf(accentColor);
		saveButton.setBackgroundTintList(colorStateList);

	}

	// Re-enable the form and reset the save button
	final void resetSaveButton() {

		// Undoes every disable that onClick applies before saving, and restores the button text,
		// so the user can edit and save again.
		saveButton.setEnabled(true);
		saveButton.setProgress(100);
		saveButton.setText("Save");
		firstNameField.setEnabled(true);
		lastNameField.setEnabled(true);
		emailField.setEnabled(true);
		phoneField.setEnabled(true);
		phoneEditLayout.setEnabled(true);

	}

	@Override
	public void onClick(View view) {

		// Views are told apart by identity against the bound fields, so only these three views get
		// any action.
		if (view == backLayout) {

			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

		} else if (view == phoneEditLayout) {
			showAddressDialog();
		} else if (view == saveButton) {

			// The checks run in this order and only the first failure shows a message. Text is
			// trimmed first, so whitespace-only input counts as blank, and email is tested for
			// blankness before its format is checked.
			if (firstNameField.getText().toString().trim().length() == 0) {
				AppUtils.showMessage("First Name cannot be blank.",
						Edit_Profile_Screen.this);

			} else if (lastNameField.getText().toString().trim().length() == 0) {
				AppUtils.showMessage("Last Name cannot be blank.",
						Edit_Profile_Screen.this);

			} else if (emailField.getText().toString().trim().length() == 0) {
				AppUtils.showMessage("Email Id cannot be blank.",
						Edit_Profile_Screen.this);

			} else if (AppUtils.isInvalidEmail(emailField.getText().toString()
					.trim())) {
				AppUtils.showMessage("Enter valid Email Id.",
						Edit_Profile_Screen.this);

			} else if (phoneField.getText().toString().trim().length() == 0) {
				AppUtils.showMessage("Phone no. cannot be blank.",
						Edit_Profile_Screen.this);

			} else if (addressView.getText().toString().trim().length() == 0){
				AppUtils.showMessage("Address cannot be blank.",
						Edit_Profile_Screen.this);
			}
			else {

				if (AppUtils.isNetworkAvailable(Edit_Profile_Screen.this)) {
					AppUtils.hideKeyboard(Edit_Profile_Screen.this,
							firstNameField);
					// The request is only enqueued here and its reply arrives later, so disabling
					// the form right after still happens before EditProfileResponse runs.
					saveProfile();

					saveButton.setProgress(1);
					saveButton.setText("Saving...");
					saveButton.setEnabled(false);
					firstNameField.setEnabled(false);
					lastNameField.setEnabled(false);
					emailField.setEnabled(false);
					phoneField.setEnabled(false);
					phoneEditLayout.setEnabled(false);

				} else {

					SnackbarManager.show(Snackbar
							.with(this)
							.text(R.string.Internet_error));

				}

			}

		}

	}

	private void showAddressDialog() {

		// The dialog can be closed with back but not by touching outside it. Cancel and Done each
		// get a listener that holds the dialog so they can close it.
		final Dialog dialog = new Dialog(Edit_Profile_Screen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.edit_address_popup);

		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		final EditText streetText = (EditText) dialog
				.findViewById(R.id.EditText_Street_Name);
		final EditText cityText = (EditText) dialog
				.findViewById(R.id.EditText_City_Name);

		final EditText countryText = (EditText) dialog
				.findViewById(R.id.EditText_Country_Name);

		final EditText zipText = (EditText) dialog
				.findViewById(R.id.EditText_Zip_Name);

		Button cancel = (Button) dialog.findViewById(R.id.Button_Cancel);

		Button done = (Button) dialog.findViewById(R.id.Button_Save);

		done.setBackgroundColor(positiveButtonColor);
		cancel.setBackgroundColor(negativeButtonColor);

		// Apply the address, if any
		streetText.setText(street);
		cityText.setText(city);
		countryText.setText(country);
		zipText.setText(zip);

		cancel.setOnClickListener(new EditProfileDismissListener(this, dialog));

		done.setOnClickListener(new AddressSaveListener(this, streetText, cityText,
				countryText, zipText, dialog));

		dialog.show();
	}

	final void closeAfterSave(){

		// Re-enables the form but leaves the button text and progress as they are, because the
		// screen finishes right away with the reverse slide animation.
		saveButton.setEnabled(true);
		firstNameField.setEnabled(true);
		lastNameField.setEnabled(true);
		emailField.setEnabled(true);
		phoneField.setEnabled(true);
		phoneEditLayout.setEnabled(true);

		Edit_Profile_Screen.this.finish();
		Edit_Profile_Screen.this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

	}

	final void saveProfile() {

		// Read the edited values
		String patientFirstName = firstNameField.getText().toString().trim();
		String patientLastName = lastNameField.getText().toString().trim();
		String patientEmail = emailField.getText().toString().trim();
		String patientPhone = phoneField.getText().toString().trim();

		SessionPrefs.getPatientId(Edit_Profile_Screen.this);

		String token = SessionPrefs
				.getSessionToken(Edit_Profile_Screen.this);

		// build DTO
		ProfileRequest dto = new ProfileRequest();
		dto.setEnvironment(AppUtils.environment);
		dto.setProcessId("updateProfile");

		PatientProfile patient = new PatientProfile();
		patient.setPatientId(patientId);
		patient.setFirstName(patientFirstName);
		patient.setLastName(patientLastName);
		patient.setEmail(patientEmail);
		patient.setPhone(patientPhone);

		patient.setAddress(street);
		patient.setCity(city);
		patient.setCountry(country);
		patient.setZipcode(zip);

		// State is sent as loadProfile read it, or "0" when none is stored.
		patient.setState(state != null && state.length() > 0 ? state : "0");

		dto.setData(patient);

		// call API
		ApiClient.getApiService()
				.updateProfile(
						dto,
						token)
				.enqueue(
						new EditProfileResponse(
										this));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	// Load the profile
	private void loadProfile() {

		// Quotes in the id are escaped for the SQL literal
		List<PatientDetails> details = database.queryPatients("SELECT * FROM org_patient_master where patient_user_id='"
				+ String.valueOf(patientId).replace("'", "''") + "'");

		// Only the first matching row is used. If no row matches, the fields stay empty and
		// patientId keeps the PID value.
		if (details.size() > 0) {

			String patientFirstName = details.get(0).getPatientFirstName();
			String patientLastName = details.get(0).getPatientLastName();
			String patientEmail = details.get(0).getPatientEmail();
			String patientPhone = details.get(0).getPatientPhone();

			// Check if Phone contains + and remove it
			if (patientPhone.contains("+")) {
				patientPhone = patientPhone.replace("+", "");
			}

			String patientProfilePic = details.get(0).getPatientPhoto();
			// From here on the row's patient_id is sent and updated (PID is its patient_user_id).
			patientId = details.get(0).getPatientId();

			// Fetch and show address
			street = details.get(0).getPatientAddress();
			city = details.get(0).getPatientCity();
			state = details.get(0).getPatientState();
			country = details.get(0).getPatientCountry();
			zip = details.get(0).getPatientZipcode();

			// Update the fields
			firstNameField.setText(patientFirstName);
			lastNameField.setText(patientLastName);
			emailField.setText(patientEmail);
			phoneField.setText(patientPhone);

			// Validate if address is there
			if (street.length() > 0) {
				addressView.setText(street + ", " + city + ", " + zip + ", "
						+ country);
			}

		}

	}


	@Override
	public void onCancel(DialogInterface dialog) {

		// Runs when a dialog this screen is registered with gets cancelled, and delegates to the
		// base activity's dismissProgress.
		dismissProgress();

	}
}
