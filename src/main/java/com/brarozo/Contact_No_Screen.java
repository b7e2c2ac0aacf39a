/*
 * Shows up to three emergency contacts from a local database and lets the user call or share them.
 * loadEmergencyContacts fills one slot per row and builds shareText. Tapping a slot stores its
 * number in selectedNumber, then either dials through callNumber or asks for CALL_PHONE;
 * onRequestPermissionsResult dials that stored number after a grant and records the answer in
 * SessionPrefs either way. callNumber checks for a placeholder value, airplane mode and a SIM
 * before startDialer places the call.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import app.contact.Contact;
import app.database.SessionPrefs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.List;

public class Contact_No_Screen extends Base_Activity implements View.OnClickListener {

	private LinearLayout label1Layout, label2Layout, label3Layout,
	backLayout, shareLayout, topBarLayout;

	private MyTextView_Regular titleText, label1Text, label2Text, label3Text,
	 contact1Text, contact2Text, contact3NumberText;

	private MaterialRippleLayout label1Ripple,label2Ripple,label3Ripple;

	/**
	 * Slot numbers stay empty strings when fewer rows load; selectedNumber carries the tapped
	 * number across the permission dialog so onRequestPermissionsResult can dial it.
	 */
	private String contact1Number = "", contact2Number = "", contact3Number = "",selectedNumber = "";

	private List<Contact> emergencyContacts = new ArrayList<>();

	/**
	 * A compile-time constant, so it can be the case label in onRequestPermissionsResult.
	 */
	private final int permissionRequestCode = 101;

	/**
	 * Built only by loadEmergencyContacts and sent as is by the share action.
	 */
	private String shareText = "";

	/**
	 * Hyphens are removed first, so "12-34" dials "1234". The value NA in any case means no number
	 * and only shows a message; otherwise airplane mode or a missing SIM blocks the call with a
	 * snackbar.
	 */
	private void callNumber(String number){

		if(number.contains("-")){
			number = number.replaceAll("-", "");
		}
		if(!number.equalsIgnoreCase("NA")){
			if(AppUtils.isAirplaneModeOn(Contact_No_Screen.this)){
				SnackbarManager.show(Snackbar.with(Contact_No_Screen.this)
						.text("Not able to make call because phone is on Airplane Mode."));
			}
			else{
				if(AppUtils.isSimAvailable(Contact_No_Screen.this)){
					startDialer(number);
				}
				else{
					SnackbarManager.show(Snackbar.with(Contact_No_Screen.this)
							.text("Not able to make call because SIM is not available."));
				}
			}
		}
		else{
			AppUtils.showMessage("Not able to make call.", Contact_No_Screen.this);
		}		
	}

	private void startDialer(String number) {
		try
		{
			// ACTION_CALL places the call without showing the dialer and needs CALL_PHONE. Any
			// exception from starting it shows a message instead.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + number));
			startActivity(intent);
		}
		catch(Exception e)
		{
			AppUtils.showMessage("Not able to make call.", Contact_No_Screen.this);
		}
	}

	private void loadEmergencyContacts(){

		// At most three rows come back, ordered by contact_seq; index 0, 1 and 2 fill slots one,
		// two and three and make each filled slot's ripple visible. database is inherited, not
		// declared in this class.
		emergencyContacts = database.queryEmergencyContacts("SELECT * FROM org_emergency_contacts order by contact_seq limit 3");

		if(emergencyContacts.size()>0){
			for(int index = 0;index<emergencyContacts.size();index++){
				Contact contact_data = emergencyContacts.get(index);
				String label = contact_data.getContactTitle();
				String contact = contact_data.getContactNo();

				if(index==0){
					// Line breaks separate each label from its number and each entry from the
					// next: rows Desk/100 and Lab/200 give "Desk\n100\nLab\n200".
					shareText += label+"\n"+contact;
					label1Ripple.setVisibility(View.VISIBLE);
					label1Text.setText(label);
					contact1Text.setText("Contact No: "+contact);
					contact1Number = contact;
				}
				else if(index==1){
					shareText += "\n"+label+"\n"+contact;
					label2Ripple.setVisibility(View.VISIBLE);
					label2Text.setText(label);
					contact2Text.setText("Contact No: "+contact);
					contact2Number = contact;
				}
				else if(index==2){
					shareText += "\n"+label+"\n"+contact;
					label3Ripple.setVisibility(View.VISIBLE);
					label3Text.setText(label);
					contact3NumberText.setText("Contact No: "+contact);
					contact3Number = contact;
				}
			}
		}		
	}

	private void bindViews(){

		label1Layout = (LinearLayout) findViewById(R.id.LinearLayout_Label1);
		label2Layout = (LinearLayout) findViewById(R.id.LinearLayout_Label2);
		label3Layout = (LinearLayout) findViewById(R.id.LinearLayout_Label3);
		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		shareLayout = (LinearLayout) findViewById(R.id.LinearLayout_Share);
		topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);

		titleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Title);
		label1Text = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Label1Text);
		label2Text = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Label2Text);
		label3Text = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Label3Text);

		contact1Text = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Contact1);
		contact2Text = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Contact2);
		contact3NumberText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Contact3);

		label1Ripple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Label1);
		label2Ripple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Label2);
		label3Ripple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Label3);

		applyTopBarColor();

		// A null title leaves the text set by the layout.
		String title = SessionPrefs.getTitle(Contact_No_Screen.this);

		if(title != null){
			titleText.setText(title);
		}
	}

	private void setClickListeners(){

		label1Layout.setOnClickListener(this);
		label2Layout.setOnClickListener(this);
		label3Layout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
	}

	/**
	 * accentColor is inherited, not declared in this class.
	 */
	private void applyTopBarColor(){
		topBarLayout.setBackgroundColor(accentColor);		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	@Override
	public void onClick(View target) {

		// Back leaves with the same slide animation as the system back button.
		if(target == backLayout){
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
		else if(target == shareLayout){

			// Shares shareText as plain text through the system chooser, so an empty string is
			// shared when no contacts loaded.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = shareText;
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Medical Center");
			startActivity(Intent.createChooser(sharingIntent, "Share"));
		}
		else if(target == label1Layout){
			selectedNumber = contact1Number;
			// runtime permission check on API 23 and above
			if (Build.VERSION.SDK_INT > 22) {

				// This reads the cached answer in SessionPrefs while the system permission is
				// granted, else null. Null (never asked or not granted) or "0" (denied before)
				// triggers a request; any other value dials at once.
				String call_permission = ActivityCompat.checkSelfPermission(Contact_No_Screen.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
						? SessionPrefs.getCallPermission(Contact_No_Screen.this) : null;

				if (call_permission != null) {
					if (!call_permission.equalsIgnoreCase("0")) {						
						callNumber(selectedNumber);
					} else {
						ActivityCompat.requestPermissions(Contact_No_Screen.this,
								new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
					}
				} 
				else {
					ActivityCompat.requestPermissions(Contact_No_Screen.this,
							new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
				}

			}else{
				callNumber(selectedNumber);
			}
		}
		else if(target == label2Layout){
			selectedNumber = contact2Number;
			// Same permission flow as the first slot, for the second slot's number.
			if (Build.VERSION.SDK_INT > 22) {

				String call_permission = ActivityCompat.checkSelfPermission(Contact_No_Screen.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
						? SessionPrefs.getCallPermission(Contact_No_Screen.this) : null;

				if (call_permission != null) {
					if (!call_permission.equalsIgnoreCase("0")) {						
						callNumber(selectedNumber);
					} else {
						ActivityCompat.requestPermissions(Contact_No_Screen.this,
								new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
					}
				} 
				else {
					ActivityCompat.requestPermissions(Contact_No_Screen.this,
							new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
				}

			}else{
				callNumber(selectedNumber);
			}
		}
		else if(target == label3Layout){
			selectedNumber = contact3Number;
			// Same permission flow again, for the third slot's number.
			if (Build.VERSION.SDK_INT > 22) {

				String call_permission = ActivityCompat.checkSelfPermission(Contact_No_Screen.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
						? SessionPrefs.getCallPermission(Contact_No_Screen.this) : null;

				if (call_permission != null) {
					if (!call_permission.equalsIgnoreCase("0")) {						
						callNumber(selectedNumber);
					} else {
						ActivityCompat.requestPermissions(Contact_No_Screen.this,
								new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
					}
				} 
				else {
					ActivityCompat.requestPermissions(Contact_No_Screen.this,
							new String[]{Manifest.permission.CALL_PHONE},permissionRequestCode);
				}

			}else{
				callNumber(selectedNumber);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.contact__no__screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bindViews();

		setClickListeners();

		AppUtils.setupActivity(Contact_No_Screen.this);	

		loadEmergencyContacts();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		switch (requestCode) {
		case permissionRequestCode:{

			// Only the first result is read, as one permission was requested. A grant stores "1"
			// and dials selectedNumber; a denial stores "0", which the click handlers answer by
			// asking again.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				
				SessionPrefs.setCallPermission(Contact_No_Screen.this, "1");
				//call the appropriate number				
				callNumber(selectedNumber);
				
			} else {
				SessionPrefs.setCallPermission(Contact_No_Screen.this, "0");

				SnackbarManager.show(Snackbar.with(Contact_No_Screen.this)
						.text("Call Permission Denied."));
			}

		}
		}
	}
}
