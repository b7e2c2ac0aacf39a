/*
 * Lets a patient confirm identity before a verification token is requested: bindViews loads the
 * PatientInfo passed in the launching Intent, and onClick routes every tap. Submit runs
 * validateInputs, then submitVerification queues a sendVerificationToken call and locks the form
 * until resetSubmitState or showDoneState unlocks it. Tapping the photo goes through a storage
 * permission check, Crop.pickImage, startCrop and handleCropResult, which uploads the cropped file
 * as multipart data. Network outcomes and alert OK taps are handled by callback and listener
 * objects that each receive this activity.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.RoundedImageView.RoundedImageView;
import Common.theme.ColorPrefs;
import app.ApiClient;
import app.UploadService;
import app.UploadServiceFactory;
import app.patient5.PatientInfo;
import app.patient5.VerificationData;
import app.photo.PhotoData;
import app.photo.PhotoRequest;
import app.session2.SessionRequest;
import app.database.SessionPrefs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * The suppression covers deprecated platform calls used below, such as AlertDialog.setButton2 and
 * MediaStore.Images.Media.getBitmap.
 */
@SuppressWarnings("deprecation")
public class Confirm_Details_Screen extends Activity implements View.OnClickListener {

	private EditText emailEditText, phoneEditText;
	private MyTextView_Bold patientNameText;
	MyTextView_Regular dobText;
	private ActionProcessButton submitButton;
	private RoundedImageView userPicView;
	private DatePickerDialog.OnDateSetListener dateSetListener;

	private Bitmap photoBitmap = null;

	/**
	 * bindViews fills fullName, dob, email and phoneNumber from the Intent extra, and they stay
	 * empty strings if reading it throws; validateInputs compares input against dob, email and
	 * phoneNumber.
	 */
	private String fullName = "", dob = "", email = "", phoneNumber = "", patientDetail = "";
	String patientId = "";

	private String pendingValue = "";

	private PatientInfo resultData = new PatientInfo();

	/**
	 * A compile-time constant, so it can serve as the case label in onRequestPermissionsResult and
	 * tie the storage request in onClick to its answer.
	 */
	private final int permissionRequestCode = 101;

	Calendar calendar; 
	SimpleDateFormat displayDateFormat,apiDateFormat; 
	String todayApiDate = "";

	/**
	 * A fresh ConfirmDateListener holding this activity is created on each DOB tap and handed to
	 * the DatePickerDialog built in onClick.
	 */
	private void initDateListener() {
		dateSetListener = new ConfirmDateListener(this);
	}

	private void setClickListeners() {

		dobText.setOnClickListener(this);
		userPicView.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	/**
	 * Only the top bar colour is applied; Color.parseColor throws IllegalArgumentException for a
	 * string it cannot parse, and nothing here catches it.
	 */
	private void applyThemeColor(){
		String darkColour = ColorPrefs.getTopBarColor(this);
		ColorPrefs.getDarkThemeColor(this);
		ColorPrefs.getMediumThemeColor(this);
		ColorPrefs.getLightThemeColor(this);

		submitButton.setBackgroundColor(Color.parseColor(darkColour));
	}

	private void bindViews() {

		emailEditText = (EditText) findViewById(R.id.EditText_EmailId);
		phoneEditText = (EditText) findViewById(R.id.EditText_Phone);
		dobText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DOB);
		patientNameText = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_PatientName);

		userPicView = (RoundedImageView) findViewById(R.id.RoundedImageView_UserPic);
		submitButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Submit);
		submitButton.setMode(ActionProcessButton.Mode.ENDLESS);

		applyThemeColor();

		// A missing extra leaves resultData null and the first getter throws; the catch swallows
		// this, so the screen opens with empty patient values instead of crashing.
		try {
			resultData = (PatientInfo) getIntent().getSerializableExtra("Result_Data");

			fullName = resultData.getPatientFirstname()+ " "+resultData.getPatientLastname();
			dob = resultData.getPatientDob();
			email = resultData.getPatientEmail();
			phoneNumber = resultData.getPatientPhone();
			patientId = resultData.getPatientId();
		}catch(Exception exception){

		}

		patientNameText.setText(fullName);

		// The DOB field starts on today's date as dd MMM yyyy, and todayApiDate keeps that day as
		// yyyy-MM-dd, the form compared with dob.
		calendar = Calendar.getInstance();
		displayDateFormat = new SimpleDateFormat("dd MMM yyyy"); 
		apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		dobText.setText(displayDateFormat.format(calendar.getTime()));
		todayApiDate = apiDateFormat.format(calendar.getTime()); 
	}

	private boolean validateInputs() {

		if(!todayApiDate.equalsIgnoreCase(dob)){
			SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
					.text("Please enter valid DOB."));

			AppUtils.hideKeyboard(Confirm_Details_Screen.this, dobText);
			return false;
		}

		if (emailEditText.getText().toString().trim().length() == 0 &&
				phoneEditText.getText().toString().trim().length() == 0) {			

			SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
					.text("Please select verification method."));

			AppUtils.hideKeyboard(Confirm_Details_Screen.this, emailEditText);
			return false;
		}

		if (emailEditText.getText().toString().trim().length() > 0 &&
				phoneEditText.getText().toString().trim().length() > 0) {


			SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
					.text("Please select only one verification method to proceed."));
			AppUtils.hideKeyboard(Confirm_Details_Screen.this, emailEditText);
			return false;
		}

		if(phoneEditText.getText().toString().trim().length() >0){
			if(!phoneEditText.getText().toString().trim().equalsIgnoreCase(phoneNumber)){

				SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
						.text("Please enter valid Phone no."));

				AppUtils.hideKeyboard(Confirm_Details_Screen.this, dobText);
				return false;
			}
		}
		else if(emailEditText.getText().toString().trim().length() >0){
			if(!emailEditText.getText().toString().trim().equalsIgnoreCase(email)){

				SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
						.text("Please enter valid Email ID."));

				AppUtils.hideKeyboard(Confirm_Details_Screen.this, dobText);
				return false;
			}
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		try {

			super.onActivityResult(requestCode, resultCode, data);

			if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
				// Only a successful pick starts cropping. The crop result arrives under REQUEST_CROP
				// whatever its result code, and any exception on either path is printed and
				// dropped.
				startCrop(data.getData());
			} else if (requestCode == Crop.REQUEST_CROP) {
				handleCropResult(resultCode,data);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	@Override
	public void onClick(View target) {

		// The picker opens on the date in calendar, today as set by bindViews, and setMaxDate
		// blocks any future day.
		if (target == dobText) {
			AppUtils.hideKeyboard(Confirm_Details_Screen.this, dobText);
			initDateListener();
			DatePickerDialog datePickerDialog = new DatePickerDialog(Confirm_Details_Screen.this, 
					dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DATE));
			datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
			datePickerDialog.show();
		} 
		else if (target == userPicView) {
			// The photo is picked once storage may be read; onRequestPermissionsResult picks it after
			// a grant.
			if ("1".equals(SessionPrefs.getCameraPermission(Confirm_Details_Screen.this))) {
				Crop.pickImage(Confirm_Details_Screen.this);
			} else {
				ActivityCompat.requestPermissions(Confirm_Details_Screen.this, new String[]{
						Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
			}
		}
		else if (target == submitButton) {

			if(validateInputs()){

			if (AppUtils.isNetworkAvailable(Confirm_Details_Screen.this)) {
				AppUtils.hideKeyboard(Confirm_Details_Screen.this,submitButton);

				// The request is only queued here, so the form is locked right after;
				// resetSubmitState or showDoneState re-enable every control disabled below.
				submitVerification();

				submitButton.setProgress(1);
				submitButton.setText("Submitting...");
				submitButton.setEnabled(false);
				emailEditText.setEnabled(false);
				phoneEditText.setEnabled(false);
				dobText.setEnabled(false);
				userPicView.setEnabled(false);
			} else {
				SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
						.text(R.string.Internet_error));
			}

			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.confirm__details__screen);		

		bindViews();

		setClickListeners();

		AppUtils.setupActivity(Confirm_Details_Screen.this);		


	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first result, read-storage, is checked, since onClick requests it first
		// alongside write-storage.
		switch (requestCode) {
		case permissionRequestCode:{

			// The choice is stored as "1" or "0" in SessionPrefs, and only a grant goes on to
			// Crop.pickImage.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				SessionPrefs.setCameraPermission(Confirm_Details_Screen.this, "1");
				Crop.pickImage(Confirm_Details_Screen.this);
			} else {
				SessionPrefs.setCameraPermission(Confirm_Details_Screen.this, "0");

				SnackbarManager.show(Snackbar.with(Confirm_Details_Screen.this)
						.text("Camera Permission Denied."));
			}

		}
		}
	}

	/**
	 * Undoes the lock from onClick: progress 100 ends the spinner and each disabled control is
	 * enabled again.
	 */
	public void resetSubmitState() {
		submitButton.setProgress(100);
		submitButton.setText("Submit");
		submitButton.setEnabled(true);
		emailEditText.setEnabled(true);
		phoneEditText.setEnabled(true);
		dobText.setEnabled(true);
		userPicView.setEnabled(true);
	}

	/**
	 * On success the preview shows the crop output, AppUtils.getPath resolves its file and
	 * uploadFile sends it; any exception is printed and the upload skipped. Crop.RESULT_ERROR
	 * shows the error in a toast, and other codes, such as a cancel, do nothing.
	 */
	private void handleCropResult(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {

			userPicView.setImageURI(Crop.getOutput(result));

			try {
				Uri imgUri = Crop.getOutput(result);
				String sdImageMainDirectory = AppUtils.getPath(Confirm_Details_Screen.this,imgUri);
				File fileToUpload = new File(sdImageMainDirectory);
				photoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);

				uploadFile(fileToUpload);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

		} else if (resultCode == Crop.RESULT_ERROR) {
			// crop failed
			Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The request carries the stored device token and patientId and is queued with the stored
	 * session token; ConfirmDetailsCallback receives the outcome.
	 */
	final void submitVerification(){

		String deviceTocken = SessionPrefs.getDeviceToken(Confirm_Details_Screen.this);
		String SessionId =  SessionPrefs.getSessionToken(Confirm_Details_Screen.this) ;
		SessionRequest requestObj = new SessionRequest();
		requestObj.setEnvironment(AppUtils.environment);
		requestObj.setProcessId("sendVerificationToken");

		VerificationData d = new VerificationData();
		d.setDeviceToken(deviceTocken);
		d.setPatientId(patientId);


		requestObj.setDataJson(d);

		ApiClient.getApiService().sendVerificationToken(requestObj,SessionId).enqueue(new ConfirmDetailsCallback(this));
	}

	/**
	 * Every crop writes to the same cache file named cropped, so a new crop replaces the last one;
	 * asSquare fixes a 1:1 aspect ratio.
	 */
	private void startCrop(Uri source) {
		Crop crop = Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped")));
		crop.asSquare();
		crop.start(this);
	}

	/**
	 * Sends the given photo value with patientId as an updatePatientPhoto request;
	 * UploadPictureCallback handles the response.
	 */
	final void uploadPhoto(String photo){

		String SessionId =  SessionPrefs.getSessionToken(Confirm_Details_Screen.this) ;
		PhotoRequest requestObj = new PhotoRequest();
		requestObj.setEnvironment(AppUtils.environment);
		requestObj.setProcessId("updatePatientPhoto");

		PhotoData d = new PhotoData();
		d.setPatientId(patientId);
		d.setPatientPhoto(photo);

		requestObj.setDataJson(d);

		ApiClient.getApiService().updatePatientPhoto(requestObj,SessionId).enqueue(new UploadPictureCallback(this));
	}


	/**
	 * The file goes as one multipart part named uploaded_file under its own file name, and
	 * FileUploadCallback handles the reply.
	 */
	private void uploadFile(File fileToUpload) {

		UploadService service = UploadServiceFactory.getUploadService();

		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);
		MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", fileToUpload.getName(), requestFile);

		service.uploadFile(body).enqueue(new FileUploadCallback(this));
	}

	final void showAlert(String message){

		final AlertDialog dialog = new AlertDialog.Builder(Confirm_Details_Screen.this).create();
		dialog.setCancelable(true);
		dialog.setTitle("Alert!");

		dialog.setMessage(message);

		dialog.setButton2("Ok", new AlertOkListener(this));

		dialog.show();
	}

	/**
	 * The later setCancelable(false) wins, so back and outside taps cannot dismiss this dialog and
	 * OK, handled by VerificationNavListener, is its only exit.
	 */
	final void showBlockingAlert(String message){

		final AlertDialog dialog = new AlertDialog.Builder(Confirm_Details_Screen.this).create();
		dialog.setCancelable(true);
		dialog.setTitle("Alert!");

		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setButton2("Ok", new VerificationNavListener(this));

		dialog.show();
	}

	/**
	 * Re-enables the form like resetSubmitState but labels the button Done and leaves its progress
	 * unchanged.
	 */
	public void showDoneState() {
		submitButton.setText("Done");
		submitButton.setEnabled(true);
		emailEditText.setEnabled(true);
		phoneEditText.setEnabled(true);
		dobText.setEnabled(true);
		userPicView.setEnabled(true);
	}
}
