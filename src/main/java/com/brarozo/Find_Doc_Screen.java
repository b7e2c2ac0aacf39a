/*
 * Lists an organisation's doctors grouped under sticky headers, with a speciality filter drawer
 * and name search. On start it sends a getDoctors request whose reply FindDoctorCallback handles.
 * Lists are drawn by showDoctors, which reads the local database with a SQL string built by
 * getDoctorQuery, the Apply branch of onClick or buildSearchQuery. Each query unions the two
 * speciality columns of org_doctor_master against org_speciality, so a doctor with two
 * specialities can appear under both. The SpecialityID extra fixes a base set of specialities, and
 * the static selectedFilterIds holds the drawer's current choices, which Apply and search both
 * read.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import app.adapter.DocListAdapter;
import app.adapter.DoctorFilterAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ApiClient;
import app.doctor.Doctor;
import app.doctor.DoctorRequest;
import app.doctor.DoctorRequestData;
import app.doctor.DoctorResponse;
import app.speciality.Speciality;

import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.database.SessionPrefs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;

public class Find_Doc_Screen extends Base_Activity implements View.OnClickListener,
		DialogInterface.OnCancelListener {
	private LinearLayout drawerHeaderLayout, filterLayout, topbarLayout,
			backLayout, searchLayout, applyLayout, clearLayout;
	List<Doctor> doctors = new ArrayList<Doctor>();
	private StickyListHeadersListView doctorList;
	private DocListAdapter doctorAdapter;
	private MyTextView_Regular errorMessageText, hospitalNameText;
	private ArrayList<String> itemNames = new ArrayList<String>();
	private ListView filterListView;
	private DoctorFilterAdapter filterAdapter;
	private String[] choices = null;
	/**
	 * Holds the last text passed to buildSearchQuery, set even when that method returns an empty
	 * query.
	 */
	private String searchText = "";
	private DrawerLayout drawerLayout;
	private List<Speciality> specialities = new ArrayList<Speciality>();
	/**
	 * Holds comma-separated speciality ids from the SpecialityID extra; an empty value means every
	 * speciality, and each query builder passes it through toInList.
	 */
	private String specialityId = "";
	/**
	 * Static, so one list is shared by every instance of this screen; initViews clears it so a
	 * newly created screen starts with no filter, and each entry is placed inside quotes as it
	 * stands in the Apply and search queries.
	 */
	public static List<String> selectedFilterIds = new ArrayList<String>();
	private MaterialSearchView searchView;
	private ArrayList<Object> guestLoginData = new ArrayList<Object>();
	private boolean isGuest = false;

	@Override
	protected int getLayoutId() {
		return R.layout.find__doc__screen;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Guest data is read only when the extra is present; otherwise guestLoginData stays an
		// empty list and isGuest stays false.
		if (getIntent().hasExtra("GuestLogindata")) {
			guestLoginData = (ArrayList<Object>) getIntent()
					.getSerializableExtra("GuestLogindata");
			isGuest = true;
		}
		initViews();

		setClickListeners();

		AppUtils.hideKeyboard(Find_Doc_Screen.this);

		// Without a network the request is skipped and only a snackbar is shown, so no doctors are
		// loaded.
		if (AppUtils.isNetworkAvailable(Find_Doc_Screen.this)) {
			loadDoctors();
		} else {
			SnackbarManager.show(
					Snackbar.with(this)
							.text(R.string.Internet_error));
		}
	}

	ProgressHudDialog loadingDialog;

	/**
	 * Sends a getDoctors request for the org id stored in SessionPrefs, and FindDoctorCallback
	 * handles the reply. Each call replaces loadingDialog, so onCancel and SyncDialogCallback
	 * dismiss only the most recent dialog.
	 */
	final void loadDoctors() {
		loadingDialog = ProgressHudDialog.create(Find_Doc_Screen.this, true,
				false, this);
		String orgId = SessionPrefs.getOrgId(Find_Doc_Screen.this);
		String sessionIdentifier = SessionPrefs
				.getSessionToken(Find_Doc_Screen.this);
		DoctorRequest request = new DoctorRequest();

		request.setEnvironment(AppUtils.environment);
		request.setProcessId("getDoctors");

		DoctorRequestData reqdata = new DoctorRequestData();
		reqdata.setOrgId(orgId);

		request.setData(reqdata);

		// The session token goes to getDoctors as a separate argument, beside a body holding
		// environment, process id and org id.
		Call<DoctorResponse> doctorReq = ApiClient.getApiService().getDoctors(
				request, sessionIdentifier);

		// enqueue returns at once; the reply arrives later in FindDoctorCallback, and
		// loadingDialog stays up until something dismisses it.
		doctorReq.enqueue(new FindDoctorCallback(this));
	}

	private void initViews() {
		selectedFilterIds.clear();
		drawerHeaderLayout = (LinearLayout) findViewById(R.id.LinearLayout_Drawe_Header);
		topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		filterLayout = (LinearLayout) findViewById(R.id.LinearLayout_Filter);
		searchLayout = (LinearLayout) findViewById(R.id.LinearLayout_Search);
		clearLayout = (LinearLayout) findViewById(R.id.LinearLayout_ClearLay);
		applyLayout = (LinearLayout) findViewById(R.id.LinearLayout_ApplyLay);
		doctorList = (StickyListHeadersListView) findViewById(R.id.StickyListHeadersListView);
		errorMessageText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
		hospitalNameText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_HospitalName);
		applyThemeColors();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// LOCKED_CLOSED stops the drawer from being swiped open; openDrawer in onClick still opens
		// it from the filter button.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		filterListView = (ListView) findViewById(R.id.ListView_FilterList);
		searchView = (MaterialSearchView) findViewById(R.id.search_view);
		searchView.setPadding(2, 0, 0, 10);
		searchView.setTextColor(Color.BLACK);
		searchView.setOnQueryTextListener(new SearchListener(this));

		Intent i = getIntent();
		String title = i.getStringExtra("Title");
		specialityId = i.getStringExtra("SpecialityID");

		// A blank or missing Title leaves the hospital name text from the layout unchanged.
		if (title != null && title.trim().length() > 0) {
			hospitalNameText.setText(title);
		}
	}

	/**
	 * With fixed specialities both halves of the UNION are limited to those ids, otherwise all
	 * doctors whose speciality has an org_speciality row are listed. Example: SpecialityID "3,5"
	 * puts in ('3','5') into both halves.
	 */
	final String getDoctorQuery() {
		String query = "";

		if (specialityId.length() > 0) {
			query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_speciality_id_1 in ("
					+ toInList(specialityId)
					+ ")"
					+ "UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where o.doctor_speciality_id_2 in ("
					+ toInList(specialityId) + ") " + " order by s.speciality_name";
		} else {
			query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 "
					+ " order by s.speciality_name";
		}

		return query;
	}

	private void setClickListeners() {
		backLayout.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
	}

	private void applyThemeColors() {
		topbarLayout.setBackgroundColor(accentColor);
		drawerHeaderLayout.setBackgroundColor(accentColor);
		applyLayout.setBackgroundColor(accentColor);
	}

	/**
	 * Feeds the filter drawer: with a fixed SpecialityID only those rows whose resource_type is
	 * doctor, otherwise all of org_speciality without a resource_type condition.
	 */
	private String getSpecialityQuery() {
		String query = "";

		if (specialityId.length() > 0) {
			query = "SELECT * FROM org_speciality where id in ("
					+ toInList(specialityId)
					+ ") AND resource_type='doctor'";
		} else {
			query = "SELECT * FROM org_speciality";
		}
		return query;
	}

	/**
	 * Splits on commas, trims each part, strips one pair of surrounding single quotes, doubles any
	 * quote left inside and rejoins the parts quoted. Example: "3, '7',O'X" becomes
	 * '3','7','O''X'.
	 */
	private String toInList(String values) {
		StringBuilder list = new StringBuilder();
		for (String value : values.split(",")) {
			String v = value.trim();
			// The length check stops a lone ' from reaching substring(1, 0), which would throw
			// because the end index is below the start.
			if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (list.length() > 0) {
				list.append(",");
			}
			// An empty part still yields '', so an empty input returns one empty quoted value
			// rather than nothing.
			list.append("'").append(v.replace("'", "''")).append("'");
		}
		return list.toString();
	}

	/**
	 * Closes the search bar first, then the filter drawer, and leaves the screen only when neither
	 * is open.
	 */
	@Override
	public void onBackPressed() {
		if (searchView.isSearchOpen()) {
			searchView.closeSearch();
		} else if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			finish();
			overridePendingTransition(R.anim.pull_in_right,
					R.anim.push_out_left);
		}
	}

	/**
	 * This listener is passed only to the dialog created in loadDoctors, so loadingDialog is
	 * that dialog.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		loadingDialog.dismiss();
	}

	@Override
	public void onClick(View view) {
		if (view == backLayout) {
			finish();
			overridePendingTransition(R.anim.pull_in_right,
					R.anim.push_out_left);
		} else if (view == filterLayout) {

			// The button toggles the drawer, but the speciality list below is reloaded from the
			// database on every press, whether opening or closing.
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				drawerLayout.openDrawer(Gravity.RIGHT);
			}

			specialities.clear();

			specialities = database
					.querySpecialities(getSpecialityQuery());

			// When no specialities come back, any adapter set earlier stays on the filter list.
			if (specialities.size() > 0) {
				filterAdapter = new DoctorFilterAdapter(Find_Doc_Screen.this,
						specialities);
				filterAdapter.notifyDataSetChanged();
				filterAdapter.notifyDataSetInvalidated();
				filterListView.setAdapter(filterAdapter);
			}

		} else if (view == clearLayout) {
			// Clearing drops every selected filter and redraws the list for the fixed
			// SpecialityID, or for all specialities.
			selectedFilterIds.clear();
			showDoctors(getDoctorQuery());
			drawerLayout.closeDrawers();
		} else if (view == searchLayout) {
			searchView.showSearch();
			drawerLayout.closeDrawers();
		} else if (view == applyLayout) {
			// Builds a parenthesised list from selectedFilterIds; for ids 4 and 9 the result is
			// ('4','9'), with each id quoted as it stands.
			String ids = "";
			if (selectedFilterIds.size() > 0) {
				ids = "(";
				for (int i = 0; i < selectedFilterIds.size(); i++) {
					String id = selectedFilterIds.get(i);
					if (i == 0) {
						ids = ids + "'" + id + "'";
					} else {
						ids = ids + ",'" + id + "'";
					}
				}
				ids = ids + ")";

				// This query does not use specialityId: the selected filters replace the fixed
				// specialities rather than narrowing them.
				String query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1  where  o.doctor_speciality_id_1 in "
						+ ids.trim()
						+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where  o.doctor_speciality_id_2 in "
						+ ids.trim()
						+ " order by s.speciality_name  ";

				showDoctors(query);

			} else {
				// With nothing selected, Apply behaves the same as Clear.
				selectedFilterIds.clear();
				showDoctors(getDoctorQuery());
			}

			drawerLayout.closeDrawers();
		}
	}

	/**
	 * Runs the query against the local database and shows the rows, or the error text when no rows
	 * come back.
	 */
	void showDoctors(String query) {
		doctors.clear();
		doctors = database.queryDoctors(query);
		Comparator docnameSort = new DoctorNameComparator(this);
		Comparator docnumSort = new FindDocComparator(this);
		// Collections.sort is stable, so the second sort decides the final order and doctors it
		// ranks equal keep the order from the name sort.
		Collections.sort(doctors, docnameSort);
		Collections.sort(doctors, docnumSort);

		Gson gson = new Gson();

		if (doctors.size() > 0) {
			doctorAdapter = new DocListAdapter(Find_Doc_Screen.this, doctors,
					database);
			doctorList.setAdapter(doctorAdapter);
			doctorList.setVisibility(View.VISIBLE);
			errorMessageText.setVisibility(View.GONE);
		} else {
			// INVISIBLE keeps the list's space in the layout while the error text is shown.
			doctorList.setVisibility(View.INVISIBLE);
			errorMessageText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the SQL for a search text, with filters chosen in the drawer taking precedence over
	 * the fixed SpecialityID. In one case it draws the list itself and returns an empty string
	 * instead.
	 */
	String buildSearchQuery(final String text) {

		String query = "";
		searchText = text;
		String ids = "(";

		// With fixed specialities the name condition is always added, even for empty text, where
		// like '%%' matches every non-null name.
		if (specialityId.length() > 0) {

			if (selectedFilterIds.size() > 0) {
				for (int i = 0; i < selectedFilterIds.size(); i++) {
					String s = selectedFilterIds.get(i);
					if (i == 0) {
						ids = ids + "'" + s + "'";
					} else {
						ids = ids + ",'" + s + "'";
					}
				}
				ids = ids + ")";

				// Quotes in the search text are doubled, so O'Neil becomes like '%O''Neil%'.
				query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_name like '%"
						+ text.trim().replace("'", "''")
						+ "%' AND "
						+ "o.doctor_speciality_id_1 in "
						+ ids.trim()
						+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where o.doctor_name like '%"
						+ text.trim().replace("'", "''")
						+ "%' AND "
						+ "o.doctor_speciality_id_2 in "
						+ ids.trim()
						+ " order by s.speciality_name";

			} else {
				query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_name like '%"
						+ text.trim().replace("'", "''")
						+ "%' AND "
						+ "o.doctor_speciality_id_1 in ("
						+ toInList(specialityId)
						+ ")"
						+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where o.doctor_name like '%"
						+ text.trim().replace("'", "''")
						+ "%' AND "
						+ "o.doctor_speciality_id_2 in ("
						+ toInList(specialityId)
						+ ")"
						+ " order by s.speciality_name";

			}

		} else {
			// Without fixed specialities, empty text drops the name condition entirely and only
			// the selected filters limit the rows.
			if (text == null || text.length() <= 0) {
				if (selectedFilterIds.size() > 0) {
					for (int i = 0; i < selectedFilterIds.size(); i++) {
						String s = selectedFilterIds.get(i);
						if (i == 0) {
							ids = ids + "'" + s + "'";
						} else {
							ids = ids + ",'" + s + "'";
						}
					}
					ids = ids + ")";

					query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_speciality_id_1 in "
							+ ids.trim()
							+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where  o.doctor_speciality_id_2 in "
							+ ids.trim() + " order by s.speciality_name";

				} else {
					// No filters and no text: the full list is drawn here directly and the query
					// is reset to an empty string, so the caller gets no SQL for this case.
					query = getDoctorQuery();
					showDoctors(query);
					query = "";
				}
			} else {
				if (selectedFilterIds.size() > 0) {
					for (int i = 0; i < selectedFilterIds.size(); i++) {
						String s = selectedFilterIds.get(i);
						if (i == 0) {
							ids = ids + "'" + s + "'";
						} else {
							ids = ids + ",'" + s + "'";
						}
					}
					ids = ids + ")";
					query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_speciality_id_1 in "
							+ ids.trim()
							+ " and o.doctor_name like '%"
							+ text.trim().replace("'", "''")
							+ "%'"
							+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where o.doctor_speciality_id_2 in "
							+ ids.trim()
							+ " and o.doctor_name like '%"
							+ text.trim().replace("'", "''")
							+ "%' order by s.speciality_name";

				} else {
					query = "SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 where o.doctor_name like '%"
							+ text.trim().replace("'", "''")
							+ "%'"
							+ " UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 where o.doctor_name like '%"
							+ text.trim().replace("'", "''")
							+ "%' order by s.speciality_name";

				}

			}
		}

		// The result is empty only in the no-filter, no-text case above.
		return query;
	}
}
