/*
 * Lists a patient's appointments and lets the user confirm, cancel or reschedule one, or phone a
 * number. onCreate reads guest data, initViews takes the "ID" extra, and loadAppointments enqueues
 * a request with an AppointmentsCallback holding this activity; showAppointments sorts a list and
 * binds it to the ListView. Confirm and cancel follow the same pattern, each replacing
 * loadingDialog before its request. Rescheduling opens Doctor_Appointment_Screen for a result and
 * reloads on RESULT_OK; calling checks CALL_PHONE and resumes in onRequestPermissionsResult.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.adapter.AppointmentsAdapter;
import app.ApiClient;
import app.appointment3.AppointmentItem;
import app.appointment3.AppointmentRequest;
import app.appointment3.PatientRequestData;
import app.booking.BookingData;
import app.booking.BookingRequest;
import app.appointment2.AppointmentData;
import callback.ActivityCallback;
import app.database.SessionPrefs;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class My_Appointments_Screen extends Base_Activity implements View.OnClickListener,DialogInterface.OnCancelListener, ActivityCallback {
	private LinearLayout topBar;

	private LinearLayout backLayout;
	ListView listView;

	ProgressHudDialog loadingDialog;
	MyTextView_Regular errorMessage;
	
	/**
	 * Set in initViews and cleared in onDestroy only while it still refers to this screen.
	 */
	public static My_Appointments_Screen instance;
	
	List<AppointmentItem> appointments = new ArrayList<AppointmentItem>();
	
	/**
	 * Holds the "ID" extra, which is null when the extra is absent; loadAppointments checks for
	 * that.
	 */
	private String selectedId = "";

	/**
	 * Request codes matched in onActivityResult and onRequestPermissionsResult.
	 */
	private final int rescheduleRequestCode = 801;
	private final int permissionRequestCode = 101;

	
	AppointmentsAdapter adapter;

	/**
	 * Keeps the number from requestCall so the call can still be placed after the permission
	 * result arrives.
	 */
	private String phoneNumber = "";
	
	private ArrayList<Object> guestLoginData = new ArrayList<Object>();
	/**
	 * True when the "GuestLogindata" extra is present; guests are looked up by phone number.
	 */
	private boolean isGuest = false;
	/**
	 * The session token travels as a separate argument, and the response arrives asynchronously
	 * while loadingDialog is shown; cancelling the dialog dismisses it through onCancel.
	 */
	final void loadAppointments() {
		loadingDialog = ProgressHudDialog.create(this, true, false, this);

		String sessId = SessionPrefs.getSessionToken(this);
		AppointmentRequest req = new AppointmentRequest();
		req.setEnvironment(AppUtils.environment);
		req.setProcessId("getPatientAppointmentsV2");

		PatientRequestData patientData = new PatientRequestData();

		// A guest has no patient id, so the stored phone number identifies the appointments
		// instead.
		if (isGuest) {
			patientData.setMobileNo(SessionPrefs.getPhoneNumber(this));
			patientData.setPatientId("");
		} else {
			// The "ID" extra names whose list this is: the user's own, or a family member's.
			patientData.setPatientId(selectedId != null && selectedId.length() > 0 ? selectedId : SessionPrefs.getPatientId(this));
			patientData.setMobileNo("");
		}


		req.setData(patientData);

		ApiClient.getApiService().getAppointments(req, sessId).enqueue(new AppointmentsCallback(this));
	}

	
	private void initViews() {
		instance = this;

		topBar=(LinearLayout)findViewById(R.id.LinearLayout_Topbar);

		backLayout=(LinearLayout)findViewById(R.id.LinearLayout_Back);

		listView =(ListView)findViewById(R.id.ListView_AppointmentList);

		errorMessage=(MyTextView_Regular)findViewById(R.id.MyTextView_ErrorMsg);


		applyTopBarColor();
	
		selectedId = getIntent().getStringExtra("ID");
			
	}

	private void setListeners() {
		backLayout.setOnClickListener(this);
	}


	private void applyTopBarColor()
	{
		String themecolor = ColorPrefs.getTopBarColor(this);
		String darkTheme = ColorPrefs.getDarkThemeColor(this);
		String mediumTheme = ColorPrefs.getMediumThemeColor(this);
		String lightTheme = ColorPrefs.getLightThemeColor(this);

		// Color.parseColor takes #RRGGBB, #AARRGGBB or a colour name and throws
		// IllegalArgumentException for anything else.
		topBar.setBackgroundColor(Color.parseColor(themecolor));


	}

	@Override
	protected int getLayoutId() {
		return R.layout.my__appointments__screen;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent Data) {
		super.onActivityResult(requestCode, resultCode, Data);

		// The list reloads only when the reschedule screen reports success.
		if (requestCode == rescheduleRequestCode && resultCode == RESULT_OK) {
			if (AppUtils.isNetworkAvailable(this)) {
				loadAppointments();
			} else {
				SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Set after super.onBackPressed so the finishing screen uses this slide pair.
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Each load, confirm or cancel replaces loadingDialog, so only the latest dialog is
		// dismissed here.
		loadingDialog.dismiss();
	}
	


	@Override
	public void onClick(View v) {
		
		if(v == backLayout){
			finish();
			
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("GuestLogindata")) {
			guestLoginData = (ArrayList<Object>) getIntent()
					.getSerializableExtra("GuestLogindata");
			isGuest = true;
		}
		// initViews must come before loadAppointments: it finds the list and error views and reads
		// selectedId.
		initViews();

		setListeners();

		AppUtils.setupActivity(this);
		if (AppUtils.isNetworkAvailable(this)) {
			loadAppointments();
		} else {
			SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
		}
	}

	@Override
	protected void onDestroy() {
		// A newer screen may already have replaced instance, so only this screen's own reference
		// is cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == permissionRequestCode) {
			// The results are empty when the permission request was interrupted
			if (grantResults.length > 0 && grantResults[0] == 0){
				// Only the first result is checked; both request paths put CALL_PHONE first. The
				// answer is stored as "1" or "0", and a grant places the call held in phoneNumber.
				SessionPrefs.setCallPermission(this,"1");
				callPhone(phoneNumber);
			}else{
				SessionPrefs.setCallPermission(this,"0");
				SnackbarManager.show(Snackbar.with(this).text("Call Permission Denied."));
			}
		}
	}

	/**
	 * Rebuilds the PendingIntent MyReceiver schedules with request code alarmId: matching ignores
	 * extras, so the same receiver and code find it. Cancelling it in AlarmManager and then
	 * cancelling the PendingIntent stop the pending alarm.
	 */
	void cancelAlarm(int appid) {

		Intent intent = new Intent(this, MyReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this, appid, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
		sender.cancel();
	}
	
	final void confirmAppointment(String pApptID) {
		loadingDialog = ProgressHudDialog.create(this, true, false, this);

		String sessId = SessionPrefs.getSessionToken(this);
		app.appointment2.AppointmentRequest req = new app.appointment2.AppointmentRequest();
		req.setEnvironment(AppUtils.environment);
		req.setProcessId("confirm_appointment");
		
		AppointmentData apptData = new AppointmentData();
		apptData.setAppointmentId(pApptID);

		req.setDataJson(apptData);

		ApiClient.getApiService().confirm(req, sessId).enqueue(new AppointmentConfirmCallback(this, pApptID));
	}
	

	
	final void cancelAppointment(String pApptID, String pDate, String pTime, int pPosition) {
		loadingDialog = ProgressHudDialog.create(this, true, false, this);

		// Fills the shared AppUtils.patientId from stored preferences when empty; it must not be
		// null, since length() is called on it.
		if (AppUtils.patientId.length() == 0) {
			AppUtils.patientId = SessionPrefs.getPatientId(this);
		}

		String sessId = SessionPrefs.getSessionToken(this);
		BookingRequest req = new BookingRequest();
		req.setEnvironment(AppUtils.environment);
		req.setProcessId("cancelAppointment");

		BookingData bookingData = new BookingData();
		bookingData.setAppointmentId(pApptID);
		bookingData.setPatientId(AppUtils.patientId);

		req.setDataJson(bookingData);

		ApiClient.getApiService().cancel(req, sessId).enqueue(new CancelAppointmentCallback(this, pPosition, pApptID, pDate, pTime));
	}

	void showAppointments(List<AppointmentItem> pAppointments) {
		// Collections.sort is stable, so the second sort decides the order and entries
		// ReverseOrderComparator finds equal keep their AppointmentComparator order. The caller's
		// list is sorted in place.
		Collections.sort(pAppointments, new AppointmentComparator(this));
		Collections.sort(pAppointments, new ReverseOrderComparator(this));

		adapter = new AppointmentsAdapter(this, pAppointments);
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);

		errorMessage.setVisibility(View.GONE);
	}

	private void callPhone(String pPhone) {
		if (pPhone == null || pPhone.equalsIgnoreCase("")) return;

		Intent intent = new Intent(Intent.ACTION_CALL);
		// From API 22 (LOLLIPOP_MR1) the ACTION_CALL intent is aimed at the telecom service
		// package, before that at the phone app package.
		if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			intent.setPackage("com.android.server.telecom");
		}else {
			intent.setPackage("com.android.phone");
		}
		intent.setData(Uri.parse("tel:" + pPhone.trim()));
		// Without CALL_PHONE the call is not placed now; the permission request resumes in
		// onRequestPermissionsResult, which calls this method again on a grant.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(My_Appointments_Screen.this,
					new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
					permissionRequestCode);
		}
		else{
			startActivity(intent);
		}
	}

	/**
	 * Each request method checks the network first and only shows a snackbar when offline.
	 */
	public void requestCancelAppointment(String pApptID, String pDate, String pTime, int pPosition) {
		if (AppUtils.isNetworkAvailable(this)) {
			cancelAppointment(pApptID, pDate, pTime, pPosition);
		} else {
			SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
		}
	}

	public void openReschedule(String pApptID, String pDocID) {
		
		// Quotes are doubled so the id cannot break out of the SQL literal
		String docDet = database.row("SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,doctor_image_url,doctor_languages,doctor_full_description,allow_booking from org_doctor_master where doctor_id='" + pDocID.trim().replace("'", "''") + "'");
		// An empty row means no doctor matched, and nothing is opened.
		if (docDet.length()<=0)
			return;
		
		
		// Field positions follow the SELECT list from 1: 1 name, 2 education, 3 phone, 7 image
		// URL, 10 allow_booking. A field reading "**" is replaced with "NA", or with "" for the
		// image.
		String dName = AppUtils.getField(docDet, "~", 1);

		if(dName.equalsIgnoreCase("**")){
			dName ="NA";
		}

		String status = AppUtils.getField(docDet, "~", 10);

		if(status != null){
			if(status.equalsIgnoreCase("Y")){

			}
			else{

			}
		}
		String dQual = AppUtils.getField(docDet, "~", 2);
		if (dQual.equalsIgnoreCase("**")) {
			dQual = "NA";
		} 
		String dTel = AppUtils.getField(docDet, "~", 3);
		if (dTel.equalsIgnoreCase("**")) {
			dTel = "NA";
		}
		String dImg = AppUtils.getField(docDet, "~", 7);
		if(dImg.equalsIgnoreCase("**")){
			dImg ="";
		}

		Intent apptIntent = new Intent(this, Doctor_Appointment_Screen.class);
		apptIntent.putExtra("ID", pDocID);
		apptIntent.putExtra("Name", dName);
		apptIntent.putExtra("Qual", dQual);
		apptIntent.putExtra("Tel", dTel);
		apptIntent.putExtra("Img", dImg);

		apptIntent.putExtra("resechdule", "yes");
		apptIntent.putExtra("cancel_id", pApptID);

		// The request code ties the return to onActivityResult, which reloads the list on
		// RESULT_OK.
		startActivityForResult(apptIntent, rescheduleRequestCode);

		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

	public void requestConfirmAppointment(String pApptID) {
		if (AppUtils.isNetworkAvailable(this)) {
			confirmAppointment(pApptID);
		} else {
			SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
		}		
	}
	
	public void requestCall(String pPhone) {
		phoneNumber = pPhone;
		// Runtime permissions start at API 23; on earlier versions CALL_PHONE is granted at
		// install, so callPhone runs directly.
		if (Build.VERSION.SDK_INT > 22) {
			if( ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){

				ActivityCompat.requestPermissions(My_Appointments_Screen.this,
						new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
			}
			else{
				callPhone(phoneNumber);
			}
		}else{
			callPhone(phoneNumber);
		}
	}
}
