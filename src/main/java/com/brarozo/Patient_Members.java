/*
 * Shows the family members of the session patient in a swipe list, fetched from the server with a
 * "getFamilyMembers" request, and lets the user add one in AddPaitent_Member_Screen or delete one
 * after a confirm dialog. onCreate binds views, attaches listeners and loads the list when the
 * network is up; onRestart and an OK result from the add screen load it again. loadMembers only
 * sends the request, and the result comes back through PatientMembersListCallback. deleteMember
 * sends "deleteMember" and hands the id to PatientMembersCallback. The static accessors let the
 * separate listener and callback classes reach this screen's methods through an instance.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MemberAdapter;
import app.ApiClient;
import app.member.MemberInfo;
import app.member.MemberRequest;
import app.patient.ParentPatientData;
import app.patient.PatientInfo;
import app.patient.ProcessRequest;
import app.database.SessionPrefs;

public class Patient_Members extends Activity implements View.OnClickListener, DialogInterface.OnCancelListener {


   
	private LinearLayout backLayout,addLayout;

	/**
	 * Replaced on each loadMembers call and dismissed by onCancel when the user cancels it.
	 */
	Common.ProgressHudDialog loadingDialog;

	/**
	 * Shown by showMembers when the fetched list is empty and hidden when it has rows.
	 */
	MyTextView_Regular errorMessageView;

	private MemberAdapter       memberAdapter;

	private LinearLayout topBarLayout;

	List<PatientInfo> members=new ArrayList<>();

	/**
	 * Static, so it holds the list view of whichever instance ran bindViews last.
	 */
	public static SwipeMenuListView memberList;

	int index=0;
	/**
	 * Matched in onActivityResult so only the add screen's OK result triggers a reload.
	 */
	private int addRequestCode   = 111;

	// Accessors for the callback classes
	static int convertDpToPx(Patient_Members screen, int dp) {
		// Each accessor forwards to the same-named instance method on the given screen, which must
		// be non-null.
		return screen.dpToPx(dp);
	}

	static void showMemberList(Patient_Members screen, List<PatientInfo> resultList) {
		screen.showMembers(resultList);
	}

	static void removeMember(Patient_Members screen, String memberIDString) {
		screen.deleteMember(memberIDString);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// a member was added, so reload the list
		if(requestCode ==addRequestCode&& resultCode==Activity.RESULT_OK) {

			// Without a network only a snackbar shows and the list keeps its old rows.
			if (AppUtils.isNetworkAvailable(Patient_Members.this)) {

				loadMembers();

			} else {
				SnackbarManager.show(Snackbar.with(Patient_Members.this).text(R.string.Internet_error));
			}

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling closes the dialog; the request already enqueued is not cancelled and its
		// callback still runs.
		loadingDialog.dismiss();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		// Views are compared by identity, so only the exact bound layouts match.
		if (view == backLayout) {
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
		else if (view == addLayout) {
			Intent i = new Intent(this, AddPaitent_Member_Screen.class);
			// Started for a result so onActivityResult can reload the list after an add.
			startActivityForResult(i,addRequestCode);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient__members);
		// bindViews must run before setListeners, which attaches listeners to the views it finds.
		bindViews();
		setListeners();
		AppUtils.setupActivity(Patient_Members.this );
		if (AppUtils.isNetworkAvailable(Patient_Members.this)) {
			loadMembers();

		} else {
			SnackbarManager.show(Snackbar.with(Patient_Members.this).text(R.string.Internet_error));
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs each time the stopped screen comes back, so returning from any other screen
		// refreshes the list.
		if (AppUtils.isNetworkAvailable(Patient_Members.this )) {
			loadMembers();
		} else {
			SnackbarManager.show(Snackbar.with(Patient_Members.this ).text(R.string.Internet_error));
		}
	}

	private void bindViews() {

		topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		addLayout = (LinearLayout) findViewById(R.id.LinearLayout_Add);
		memberList=(SwipeMenuListView) findViewById(R.id.listView);
		errorMessageView = (MyTextView_Regular)
				findViewById(R.id.MyTextView_ErrorMsg);

		// Needs topBarLayout, so it stays after the findViewById calls.
		applyTopBarColor();
	}

	private void setListeners() {

		backLayout.setOnClickListener(this);
		addLayout.setOnClickListener(this);

		// The creator and both listeners receive this screen so they can act on it.
		PatientMemberSwipeMenuCreator creator = new PatientMemberSwipeMenuCreator(Patient_Members.this);

		memberList.setMenuCreator(creator);



		memberList.setOnMenuItemClickListener(new PatientMemberSwipeItemListener(Patient_Members.this));
		memberList.setOnItemClickListener(new MemberItemClickListener(Patient_Members.this));

	}

	private void applyTopBarColor() {
		String topBarColor = Common.theme.ColorPrefs.getTopBarColor(Patient_Members.this );
		String darkColor =Common.theme.ColorPrefs.getDarkThemeColor(Patient_Members.this );
		String mediumColor = Common.theme.ColorPrefs.getMediumThemeColor(Patient_Members.this );
		String lightColor =  Common.theme.ColorPrefs.getLightThemeColor(Patient_Members.this );

		// Only the top bar color is applied. Color.parseColor throws IllegalArgumentException if
		// the stored value is not a color string such as "#RRGGBB".
		topBarLayout.setBackgroundColor(Color.parseColor(topBarColor));
	}

	final void loadMembers() {

		// Dismissing any earlier dialog keeps repeated calls from leaving a dialog on screen.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = ProgressHudDialog.create(Patient_Members.this,
				true, false, this );

		// Members are requested for the session patient id, sent as the parent patient id, with
		// the session token passed alongside.
		String patientID = SessionPrefs.getPatientId(Patient_Members.this);
		String token_id =SessionPrefs.getSessionToken(Patient_Members.this);

		ProcessRequest request=new ProcessRequest();
		request.setEnvironment(AppUtils.environment);
		request.setProcessId("getFamilyMembers");

		ParentPatientData parentinfo=new ParentPatientData();
		parentinfo.setParentPatientId(patientID);
		request.setDataJson(parentinfo);



		// enqueue returns at once; on Android, Retrofit delivers the response to
		// PatientMembersListCallback on the main thread.
		ApiClient.getApiService().getFamilyMembers(request, token_id).enqueue(new PatientMembersListCallback(this));
	}

	int dpToPx(int dp) {
		// applyDimension multiplies by the display density and the cast truncates: 10 dp at
		// density 2.0 gives 20 px, and 5 dp at 1.5 gives 7.5, stored as 7.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	final void showDeleteDialog() {

		AlertDialog alertDialog= new AlertDialog.Builder(Patient_Members.this).create();
		alertDialog.setCancelable(true);
		alertDialog.setTitle("Confirm Delete!");


		alertDialog.setMessage("Are you sure you want to delete this Family Member?");
		// setButton2 places "Yes" in the negative-button slot and setButton places "No" in the
		// positive one; MemberDeleteConfirmListener handles the Yes press.
		alertDialog.setButton2("Yes", new MemberDeleteConfirmListener(this ));

		alertDialog.setButton("No", new PatientMembersNoOpDialogListener(this));
		alertDialog.show();
	}

	void showMembers(final List<PatientInfo> resultList ) {


		// resultList must be non-null. With rows, a new adapter is built each time and set on the
		// list.
		if (resultList.size()>0) {
			memberAdapter = new MemberAdapter(this, resultList,"");
			memberAdapter.notifyDataSetChanged();
			memberAdapter.notifyDataSetInvalidated();
			memberList.setAdapter(memberAdapter);
			memberList.setSwipeDirection(SwipeMenuListView.DIRECTION_RIGHT);
			errorMessageView.setVisibility(View.GONE);

		} else {
			// With no rows, any previous adapter stays attached, so its earlier rows are redrawn
			// while the message is shown.
			if (memberAdapter != null) {
				memberAdapter.notifyDataSetChanged();
			}
			errorMessageView.setVisibility(View.VISIBLE);

		}
	}

	void deleteMember(String memberIDString) {

		String token_id =SessionPrefs.getSessionToken(Patient_Members.this);

		MemberRequest request=new MemberRequest();
		request.setEnvironment(AppUtils.environment);
		request.setProcessId("deleteMember");

		MemberInfo deleteRequest=new MemberInfo();
		deleteRequest.setMemberId(memberIDString);

		request.setData(deleteRequest);


		// The member id is both the request payload and passed to PatientMembersCallback along
		// with this screen.
		ApiClient.getApiService().deleteMember(request, token_id).enqueue(new PatientMembersCallback(Patient_Members.this, memberIDString));
	}


}
