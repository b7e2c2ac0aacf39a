/*
 * Shows the organisation's doctors grouped under speciality headers and lets the user filter them
 * by speciality from a right-hand drawer. onCreate wires the views and listeners, then asks the
 * server for the doctor list only if the network is up. The reply ends in the query overload of
 * loadDoctors, which reads rows from the local database into the sticky list. The drawer's adapter
 * and this screen share the static selectedSpecialities. Apply queries with the checked ids, and
 * Clear empties them first, so both paths run through showDoctors.
 */
package com.brarozo;

import Common.AppUtils;
import Common.CustomAutoCompleteView;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ApiClient;
import app.adapter.BookingFilterAdapter;
import app.adapter.DoctorListAdapter;
import app.database.SessionPrefs;
import app.doctor.Doctor;
import app.doctor.DoctorRequest;
import app.doctor.DoctorRequestData;
import app.speciality.Speciality;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Book an appointment: the organisation's doctors (getDoctors, through DoctorSyncCallback) under
 * speciality headers, a doctor-name autocomplete whose pick opens that doctor's detail
 * (BookingSearchWatcher, BookAppointmentItemClickListener), and a speciality filter in the right
 * drawer (BookingFilterAdapter).
 */
public class Book_Appointment_Screen extends Base_Activity implements View.OnClickListener,
		DialogInterface.OnCancelListener {

	/**
	 * The specialities checked in the drawer. Shared and static, as the filter adapter reads it;
	 * onCreate clears it so each visit starts with no filter.
	 */
	public static List<String> selectedSpecialities = new ArrayList<String>();

	/**
	 * The text ends in "on s.id=", so each caller appends the doctor column to join on. The two
	 * UNIONed halves join on the first and the second speciality id. A doctor with two different
	 * specialities therefore appears twice, once under each header.
	 */
	private static final String DOCTOR_COLUMNS = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=";

	/**
	 * Replaced as a whole by every query load and passed to the list adapter.
	 */
	List<Doctor> doctors = new ArrayList<Doctor>();
	/**
	 * Created by loadDoctors(); onCancel dismisses it when the user cancels the dialog.
	 */
	ProgressHudDialog loadingDialog;
	CustomAutoCompleteView searchView;
	ArrayList<String> specialityNames = new ArrayList<String>();
	String[] specialityArray;

	private LinearLayout topbarLayout, drawerHeaderLayout, backLayout, filterLayout, applyLayout, clearLayout;
	private StickyListHeadersListView doctorList;
	private MyTextView_Regular errorMessageText;
	private ListView filterListView;
	private DrawerLayout drawerLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.book__appointment__screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedSpecialities.clear();
		topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
		drawerHeaderLayout = (LinearLayout) findViewById(R.id.LinearLayout_Drawe_Header);
		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		filterLayout = (LinearLayout) findViewById(R.id.LinearLayout_Filter);
		applyLayout = (LinearLayout) findViewById(R.id.LinearLayout_ApplyLay);
		clearLayout = (LinearLayout) findViewById(R.id.LinearLayout_ClearLay);
		doctorList = (StickyListHeadersListView) findViewById(R.id.StickyListHeadersListView);
		errorMessageText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
		filterListView = (ListView) findViewById(R.id.ListView_FilterList);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Locked so no swipe opens the drawer; only filterLayout opens it, through the openDrawer
		// call in onClick.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		searchView = (CustomAutoCompleteView) findViewById(R.id.AutoCompleteTextView_Search);

		topbarLayout.setBackgroundColor(accentColor);
		drawerHeaderLayout.setBackgroundColor(accentColor);
		applyLayout.setBackgroundColor(accentColor);

		backLayout.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		searchView.addTextChangedListener(new BookingSearchWatcher(this));
		searchView.setOnItemClickListener(new BookAppointmentItemClickListener(this));

		AppUtils.setupActivity(this);
		// Offline, no request is sent and the list stays as laid out until the screen is opened
		// again.
		if (AppUtils.isNetworkAvailable(this)) {
			loadDoctors();
		} else {
			SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
		}
	}

	/**
	 * Sends getDoctors for the stored organisation; DoctorSyncCallback stores the reply and lists
	 * it.
	 */
	final void loadDoctors() {
		// The activity passes itself as the cancel listener, so cancelling the dialog reaches
		// onCancel.
		loadingDialog = ProgressHudDialog.create(this, true, false, this);
		DoctorRequest request = new DoctorRequest();
		request.setEnvironment(AppUtils.environment);
		request.setProcessId("getDoctors");
		DoctorRequestData data = new DoctorRequestData();
		data.setOrgId(SessionPrefs.getOrgId(this));
		request.setData(data);
		// The session token goes as a separate argument beside the request body.
		ApiClient.getApiService().getDoctors(request, SessionPrefs.getSessionToken(this))
				.enqueue(new DoctorSyncCallback(this));
	}

	/**
	 * Lists the doctors the query selects (the 13 doctor columns, speciality name at 6), or the
	 * error text when there are none.
	 */
	final void loadDoctors(String query, String... args) {
		doctors = database.queryDoctors(query, args);
		if (doctors.size() > 0) {
			doctorList.setAdapter(new DoctorListAdapter(this, doctors, database));
			// Only a non-empty result gets an adapter, and the error text is hidden.
			doctorList.setVisibility(View.VISIBLE);
			errorMessageText.setVisibility(View.GONE);
		} else {
			// INVISIBLE rather than GONE keeps the list's space in the layout while the error text
			// shows.
			doctorList.setVisibility(View.INVISIBLE);
			errorMessageText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each doctor under each of his specialities; with ids, only under those specialities.
	 */
	private void showDoctors(List<String> specialityIds) {
		// With no ids there is no where clause, so every doctor is listed under both of his
		// specialities.
		if (specialityIds.isEmpty()) {
			loadDoctors(DOCTOR_COLUMNS + "o.doctor_speciality_id_1 UNION " + DOCTOR_COLUMNS
					+ "o.doctor_speciality_id_2 order by s.speciality_name");
			return;
		}
		StringBuilder marks = new StringBuilder();
		// Builds one placeholder per id; for ids ["3","7"] this gives "?,?".
		for (int i = 0; i < specialityIds.size(); i++) {
			marks.append(i == 0 ? "?" : ",?");
		}
		// The marks appear twice, once in each UNION half, so the ids are bound twice. For
		// ["3","7"] the args are ["3","7","3","7"]; without the copy, the second half's
		// placeholders would have no values.
		List<String> args = new ArrayList<String>(specialityIds);
		args.addAll(specialityIds);
		loadDoctors(DOCTOR_COLUMNS + "o.doctor_speciality_id_1 where o.doctor_speciality_id_1 in (" + marks
				+ ") UNION " + DOCTOR_COLUMNS + "o.doctor_speciality_id_2 where o.doctor_speciality_id_2 in ("
				+ marks + ") order by s.speciality_name", args.toArray(new String[0]));
	}

	@Override
	public void onClick(View view) {
		if (view == backLayout) {
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		} else if (view == filterLayout) {
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				// Rebuilt from every org_speciality row on each opening. Earlier checks survive
				// because they live in the static selectedSpecialities.
				List<Speciality> specialities = database.querySpecialities("SELECT * FROM org_speciality");
				filterListView.setAdapter(new BookingFilterAdapter(this, specialities));
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
		} else if (view == applyLayout) {
			// Apply keeps the checked ids, so reopening the drawer shows the same filter.
			showDoctors(selectedSpecialities);
			drawerLayout.closeDrawers();
		} else if (view == clearLayout) {
			// Emptied before the query, so showDoctors takes the unfiltered branch.
			selectedSpecialities.clear();
			showDoctors(selectedSpecialities);
			drawerLayout.closeDrawers();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and leaves the screen only on a second press.
		if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		loadingDialog.dismiss();
	}
}
