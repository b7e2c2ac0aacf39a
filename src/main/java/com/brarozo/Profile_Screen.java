/*
 * Displays a patient's profile and links to that patient's appointments, notifications,
 * prescriptions, investigations, reminders, medications, booking, editing and password screens.
 * With the "Flag" extra "Member" it shows the PatientInfo passed as "MemberList". Otherwise
 * onCreate asks the server for the profile and onResume fills the views from the first row of
 * org_patient_master. patientId is set by whichever of these runs and is the id handed to the
 * linked screens. A photo change runs through a pick, a square crop into the cache dir and a
 * multipart upload, then updatePhoto stores the returned URL with "updatePatientPhoto".
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.RoundedImageView.RoundedImageView;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.brarozo.Change_Password.Change_Password_Screen;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ApiClient;
import app.UploadService;
import app.UploadServiceFactory;
import app.patient.PatientInfo;
import app.patient2.PatientOrg;
import app.patient2.PatientRequest;
import app.patient3.PatientDetails;
import app.photo.PhotoData;
import app.photo.PhotoRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.database.SessionPrefs;

public class Profile_Screen extends Base_Activity implements
		View.OnClickListener, DialogInterface.OnCancelListener {

	RoundedImageView profileImage;

	private LinearLayout backLayout, appointmentsLayout, notificationsLayout,
	prescriptionLayout, editLayout, investigationLayout, assessmentLayout,  familyLayout,
	medicationsLayout, changePasswordLayout, bookAppointmentLayout, remindersLayout;

	private LinearLayout topBarLayout;

	private MaterialRippleLayout familyRipple,bookRipple;



	private MyTextView_Regular userNameView, emailView, phoneView,
	addressView;

	private ImageView locationIcon,emailIcon,phoneIcon;

	/**
	 * Set only in member mode, from the "MemberList" extra in bindViews.
	 */
	private  PatientInfo memberRecord;



	Common.ProgressHudDialog loadingDialog;

	/**
	 * Holds the "Flag" extra; "Member" in any case selects member mode, and any other text selects
	 * the logged-in patient.
	 */
	private String flag = "";

	/**
	 * The request code of the permission request, matched again in onRequestPermissionsResult.
	 */
	private final int CAMERA_PERMISSION_REQUEST_CODE=101 ;

	/**
	 * Holds the patient user id on the database path but the member's patient id in member mode;
	 * it stays "" until one of them sets it.
	 */
	private String patientId = "";

	/**
	 * patientName is the first and last name joined by one space, sent as "Name" to the
	 * prescription and investigation screens.
	 */
	private String patientName="",defPatientUserId="";

	// Accessor for the callback classes
	static void savePhotoUrl(Profile_Screen screen, String pictureURL) {
		// Forwarding accessor for the callback classes; the screen must be non-null.
		screen.updatePhoto(pictureURL);
	}

	static String memberPatientId(Profile_Screen screen) {
		// Returns the member's patient id in member mode and null otherwise, so a caller can tell
		// the two modes apart.
		return screen.flag.equalsIgnoreCase("Member") ? screen.patientId : null;
	}

	@Override
	protected int getLayoutId() {
		// onCreate never calls setContentView, so bindViews finds views only through the layout
		// Base_Activity sets from this id.
		return R.layout.profile__screen;
	}

	final void loadPatientFromDb() {


		List<PatientDetails> patientList = new ArrayList<PatientDetails>();



		String sel="SELECT * FROM org_patient_master";
		// All rows are read but only the first is used; an empty table leaves every view and
		// patientId unchanged.
		patientList=database.queryPatients(sel);

		if (patientList.size() > 0) {

			patientId = patientList.get(0).getPatientUserId();
			patientList.get(0).getPatientUserId();
			String firstname = patientList.get(0).getPatientFirstName();
			String lastname = patientList.get(0).getPatientLastName();
			patientName=firstname+" "+lastname;
			String email = patientList.get(0).getPatientEmail();
			// An empty email shows as "NA"; the phone has no such fallback.
			if (email.length() == 0) {
				email = "NA";
			}
			String phone = patientList.get(0).getPatientPhone();
			String photo = patientList.get(0).getPatientPhoto();
			String address = patientList.get(0).getPatientAddress();
			String city = patientList.get(0).getPatientCity();
			String state = patientList.get(0).getPatientState();
			String country = patientList.get(0).getPatientCountry();
			String zip = patientList.get(0).getPatientZipcode();

			// Displayed values are trimmed, while patientName keeps the untrimmed names.
			userNameView.setText(firstname.trim() + " " + lastname.trim());
			emailView.setText(email.trim());
			phoneView.setText(phone.trim());
			// With an address the text spans three lines: "address, city", then "state country",
			// then the zip. An empty address shows "NA" and leaves out the rest.
			if (address.length() == 0) {
				addressView.setText("NA");
			} else {
				addressView.setText(address.trim() + ", " + city.trim()
						+ "\n" + state.trim() + " " + country.trim() + "\n"
						+ zip.trim());
			}

			// Glide loads the photo only when one is stored, showing profile_icon while loading
			// and on failure. Without a photo the view keeps whatever it had.
			if (photo.length() > 0) {

				try {
					Glide.with(Profile_Screen.this)
					.load(photo)
					.placeholder(com.brarozo.R.drawable.profile_icon)
					.error(com.brarozo.R.drawable.profile_icon)
					.into(profileImage);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	final void loadProfile() {

		// This dialog is not dismissed in this method; onCancel closes it when the user cancels.
		loadingDialog = ProgressHudDialog.create(Profile_Screen.this,
				true, false, this);

		 String orgID = SessionPrefs.getOrgId(Profile_Screen.this);
		 String patientIDString = SessionPrefs.getPatientId(Profile_Screen.this);
		String session_token=SessionPrefs.getSessionToken(this);

		PatientRequest request=new PatientRequest();
		request.setEnvironment(AppUtils.environment);
		request.setProcessId("get_patient_profile");

		PatientOrg getPatient=new PatientOrg();
		getPatient.setOrgId(orgID);
		getPatient.setPatientId(patientIDString);

		request.setData(getPatient);

		// Sends "get_patient_profile" for the session org and patient; ProfileSyncCallback handles
		// the reply after this method has returned.
		ApiClient.getApiService().getPatientProfile(request, session_token).enqueue(new ProfileSyncCallback(this));
	}

	private void bindViews() {

		locationIcon = (ImageView) findViewById(R.id.ImageView_Location);

		phoneIcon = (ImageView) findViewById(R.id.ImageView_phone);

		emailIcon = (ImageView) findViewById(R.id.ImageView_email);

		topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);

		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);

		appointmentsLayout = (LinearLayout) findViewById(R.id.LinearLayout_MyAppointments);
		appointmentsLayout.setVisibility(View.VISIBLE);

		notificationsLayout = (LinearLayout) findViewById(R.id.LinearLayout_MyNotifications);
		notificationsLayout.setVisibility(View.VISIBLE);

		prescriptionLayout = (LinearLayout) findViewById(R.id.LinearLayout_MyPrescription);
		prescriptionLayout.setVisibility(View.VISIBLE);

		editLayout = (LinearLayout) findViewById(R.id.LinearLayout_Edit);

		investigationLayout = (LinearLayout) findViewById(R.id.LinearLayout_Investigation);

		investigationLayout.setVisibility(View.VISIBLE);

		assessmentLayout= (LinearLayout) findViewById(R.id.LinearLayout_MyAssessment);
		assessmentLayout.setVisibility(View.VISIBLE);

		familyLayout = (LinearLayout) findViewById(R.id.LinearLayout_Family);
		familyLayout.setVisibility(View.GONE);

		bookAppointmentLayout = (LinearLayout) findViewById(R.id.LinearLayout_Book_Appointment);
		bookAppointmentLayout.setVisibility(View.VISIBLE);

		remindersLayout = (LinearLayout) findViewById(R.id.LinearLayout_MyReminders);
		remindersLayout.setVisibility(View.VISIBLE);

		medicationsLayout = (LinearLayout) findViewById(R.id.LinearLayout_MyMedications);
		medicationsLayout.setVisibility(View.VISIBLE);

		changePasswordLayout = (LinearLayout) findViewById(R.id.LinearLayout_ChangePassword);

		userNameView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_UserName);
		emailView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_EmaiID);
		phoneView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_PhoneNo);
		addressView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DefaultAddress);

		familyRipple=(MaterialRippleLayout) findViewById(R.id.Family_lay);
		bookRipple=(MaterialRippleLayout) findViewById(R.id.Book);

		profileImage = (RoundedImageView) findViewById(R.id.RoundedImageView_UserPic);

		// applyTint needs topBarLayout and the three icons, so it follows their lookups.
		applyTint();


		// A missing extra or a failed cast lands in the empty catch, which skips the rest of this
		// block and leaves memberRecord null.
		try{
			flag=getIntent().getStringExtra("Flag");
			if(flag.equalsIgnoreCase("Member")){

				// Both branches hide familyRipple and show bookRipple; only the memberRecord
				// assignment differs.
				familyRipple.setVisibility(View.GONE);
				bookRipple.setVisibility(View.VISIBLE);
				memberRecord=(PatientInfo)getIntent().getSerializableExtra("MemberList");

			}else{
				familyRipple.setVisibility(View.GONE);
				bookRipple.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e){

		}

	}

	private void setListeners() {

		backLayout.setOnClickListener(this);
		appointmentsLayout.setOnClickListener(this);
		notificationsLayout.setOnClickListener(this);
		prescriptionLayout.setOnClickListener(this);
		profileImage.setOnClickListener(this);
		investigationLayout.setOnClickListener(this);
		familyLayout.setOnClickListener(this);
		bookAppointmentLayout.setOnClickListener(this);
		remindersLayout.setOnClickListener(this);
		medicationsLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		editLayout.setOnClickListener(this);

	}

	private void applyTint() {

		// accentColor and colorSecondary come from Base_Activity; SRC_ATOP paints the color only
		// where the icon is opaque, keeping its shape.
		topBarLayout.setBackgroundColor(accentColor);

		locationIcon.setColorFilter(colorSecondary,
				PorterDuff.Mode.SRC_ATOP);

		phoneIcon.setColorFilter(colorSecondary,
				PorterDuff.Mode.SRC_ATOP);

		emailIcon.setColorFilter(colorSecondary,
				PorterDuff.Mode.SRC_ATOP);

	}

	private void showMemberProfile(){
		// The whole body is in a try, so a null memberRecord or a null field stops the filling at
		// that point and is ignored.
		try {

			 // Member mode uses the member's patient id, not the user id shown in brackets below.
			 patientId = memberRecord.getPatientId();

		String patientUserIDString=	memberRecord.getPatientUserId();
		String user_first_name_textString=	memberRecord.getFirstName();
		String user_last_name_textString=	memberRecord.getLastName();

			patientName=user_first_name_textString+" "+user_last_name_textString;

		 String user_email_textString=	memberRecord.getEmail();
			if(user_email_textString.length()==0){
				user_email_textString="NA";
			}

		String user_phone_textString  =
				memberRecord.getPhone();

		String user_photoURLString =
				memberRecord.getPhoto();

		String user_addressString  =  memberRecord.getAddress();
		String user_cityString =
				memberRecord.getCity();
		String user_stateString =  memberRecord.getState();
		String user_countryString =
		memberRecord.getCountry();
		String user_zipcodeString  = memberRecord.getZipCode();





			// The name line carries the user id in brackets, as first last (userId).
			userNameView.setText(user_first_name_textString + " "
					+ user_last_name_textString + " (" + patientUserIDString
					+ ")");

			emailView.setText(user_email_textString);
			phoneView.setText(user_phone_textString);
			// Uses the same "NA" fallback and three-line layout as the database path, but without
			// trimming.
			if (user_addressString.length() == 0) {
				addressView.setText("NA");
			} else {
				addressView.setText(user_addressString + ", " + user_cityString
						+ "\n" + user_stateString + " " + user_countryString
						+ "\n" + user_zipcodeString);
			}

			if (user_photoURLString.length() > 0) {

				try {
					Glide.with(Profile_Screen.this)
					.load(user_photoURLString)
					.placeholder(com.brarozo.R.drawable.profile_icon)
					.error(com.brarozo.R.drawable.profile_icon)
					.into(profileImage);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		}
		catch (Exception e){
			
		}



	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			
			
			// A cancelled pick is ignored. A crop result goes to handleCropResult whatever its
			// result code, since that method tells OK from error.
			if (requestCode == Crop.REQUEST_PICK  && resultCode == Activity.RESULT_OK) {

				// getData on a null intent throws and is caught below, so nothing is cropped.
				cropImage(data.getData());

			} else if (requestCode == Crop.REQUEST_CROP) {

				handleCropResult(resultCode, data);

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

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.
	 * content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling closes the dialog; the enqueued request is not cancelled and its callback
		// still runs.
		loadingDialog.dismiss();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		if (view == backLayout) {
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

		}

		else if (view == appointmentsLayout) {

			Intent i = new Intent(Profile_Screen.this,
					My_Appointments_Screen.class);
			// SINGLE_TOP reuses the target activity if it is already on top of the stack instead
			// of stacking another copy.
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// patientId is "" until onResume has loaded a record, so an empty table or an
			// unreadable member record sends an empty ID.
			i.putExtra("ID", patientId);
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}
		else if (view == notificationsLayout) {

			Intent i = new Intent(Profile_Screen.this,
					Notification_Center_Screen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("ID", patientId);
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}

		else if (view == prescriptionLayout) {

			final Intent i = new Intent(Profile_Screen.this,
					My_Prescription_Screen.class);

			i.putExtra("ID", patientId);
			i.putExtra("Name",patientName);

			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}
		else if (view == investigationLayout) {

			final Intent i = new Intent(Profile_Screen.this,
					Investigations_Screen.class);

			i.putExtra("ID", patientId);
			i.putExtra("Name",patientName);

			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}
		else if (view == changePasswordLayout) {

			final Intent i = new Intent(Profile_Screen.this,
					Change_Password_Screen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		} else if (view == remindersLayout) {

			final String user_id_string = SessionPrefs.getPatientId(Profile_Screen.this);

			// Static flag in AppUtils, set before opening reminders or medications; nothing in
			// this screen resets it.
			AppUtils.openedFromProfile = true;

			final Intent i2 = new Intent(Profile_Screen.this,
					Reminder_New.class);
			i2.putExtra("ID", patientId);

			startActivity(i2);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}

		else if (view == medicationsLayout) {

			final String user_id_string = SessionPrefs.getPatientId(Profile_Screen.this);

			AppUtils.openedFromProfile = true;

			final Intent i2 = new Intent(Profile_Screen.this,
					Medications_Screen.class);
			i2.putExtra("ID", patientId);


			startActivity(i2);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		} else if (view == bookAppointmentLayout) {

			// Booking gets the patient id through the static AppUtils.patientId rather than an
			// extra, and an empty SpecialityID is passed.
			AppUtils.patientId = patientId;

			Intent i = new Intent(Profile_Screen.this, Find_Doc_Screen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("SpecialityID", "");
			i.putExtra("Title", getString(R.string.Book_Appointments));
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}

		else if (view == familyLayout) {

			Intent i = new Intent(Profile_Screen.this,
					Patient_Members.class);

			// "PID" carries the id to the family and edit screens, where the other screens use
			// "ID".
			i.putExtra("PID", patientId);
			startActivity(i);

			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}
		else if (view == editLayout) {

			Intent i = new Intent(Profile_Screen.this, Edit_Profile_Screen.class);
			i.putExtra("PID", patientId);
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		}
		else if (view == profileImage) {

			// A stored "1" opens the picker at once; otherwise the permission is asked first and
			// onRequestPermissionsResult opens it on a grant.
			String permission = SessionPrefs.getCameraPermission(Profile_Screen.this);
			// The request asks for READ_EXTERNAL_STORAGE. A stored "0" after a denial means each
			// tap asks again.
			if (permission == null || permission.equalsIgnoreCase("0")) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						CAMERA_PERMISSION_REQUEST_CODE);
			} else {
				Crop.pickImage(this);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// bindViews reads the Flag extra, so it must run before the flag check below.
		bindViews();
		setListeners();
		AppUtils.setupActivity(Profile_Screen.this);

		// Member mode skips the server fetch because its data arrives in the intent.
		if(!flag.equalsIgnoreCase("Member")) {
			if (AppUtils.isNetworkAvailable(Profile_Screen.this )) {
				loadProfile();
			} else {
				SnackbarManager.show(Snackbar.with(Profile_Screen.this ).text(R.string.Internet_error));
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch(requestCode) {
			case CAMERA_PERMISSION_REQUEST_CODE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Storing "1" lets later taps open the picker directly.
					SessionPrefs.setCameraPermission(Profile_Screen.this, "1");
					Crop.pickImage(Profile_Screen.this);
				} else {
					SessionPrefs.setCameraPermission(Profile_Screen.this, "0");
					SnackbarManager.show(Snackbar.with(Profile_Screen.this).text("Camera Permission Denied."));
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume runs after onCreate and on every return, so the views are refilled from the
		// table or the member record each time the screen shows.
		if(flag.equalsIgnoreCase("Member")){
			showMemberProfile();
		}
		else {
			loadPatientFromDb();
		}

	}

	private void cropImage(Uri source) {
		Uri photoURI;

		// The millisecond suffix gives each crop its own file in the cache dir, so one crop's
		// output does not overwrite another's.
		long random = System.currentTimeMillis();

		photoURI = Uri.fromFile(new File(getCacheDir(), "User_Image_" + random));

		Crop crop = Crop.of(source, photoURI);
		// asSquare fixes the crop frame to a 1:1 ratio.
		crop.asSquare();
		crop.start(this);

	}

	private void handleCropResult(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {

			// The cropped image is shown at once, before the upload starts.
			profileImage.setImageURI(Crop.getOutput(result));

			final File imageFile;

			try {

				// Any failure in resolving the path or building the file is caught, and then no
				// upload starts.
				String filePath=	AppUtils.getPath(Profile_Screen.this,   Crop.getOutput(result));

				imageFile = new File(filePath);

				uploadPhoto(imageFile);

			} catch (Exception e) {
				e.printStackTrace();
			}


		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(result).getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void uploadPhoto(final File imageFile) {

		// This dialog is handed to ProfilePictureUploadCallback; after this method returns, only
		// that callback holds it.
		final ProgressDialog progressDialog = new ProgressDialog(Profile_Screen.this);
		progressDialog.setMessage(getString(R.string.string_title_upload_progressbar_));
		progressDialog.show();

		UploadService uploadService = UploadServiceFactory.getUploadService();
		// The whole file is the body, labelled multipart/form-data and sent under the form field
		// "uploaded_file" with the file's own name.
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

		MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);

		uploadService.uploadFile(body).enqueue(new ProfilePictureUploadCallback(this, progressDialog));


	}

	/**
	 * Reached through ProfilePictureUploadCallback after the upload returns a URL. It saves that URL on the server
	 * with "updatePatientPhoto".
	 */
	void updatePhoto(String pictureURL) {
		loadingDialog = ProgressHudDialog.create(Profile_Screen.this,
				true, false, this);

		// Uses the member's id in member mode, otherwise the session patient id.
		String patientIDString = flag.equalsIgnoreCase("Member") ? patientId
				: SessionPrefs.getPatientId(Profile_Screen.this);
		String session_token=SessionPrefs.getSessionToken(this);

		PhotoRequest request = new PhotoRequest();
		request.setEnvironment(AppUtils.environment);
		request.setProcessId("updatePatientPhoto");

		PhotoData patientdata = new PhotoData();
		patientdata.setPatientId(patientIDString);
		patientdata.setPatientPhoto(pictureURL);

		request.setDataJson(patientdata);

		// The URL goes both into the request and to ProfilePictureSaveCallback, which receives
		// this screen too.
		ApiClient.getApiService().updatePatientPhoto(request, session_token).enqueue(new ProfilePictureSaveCallback(this, pictureURL));
	}


}
