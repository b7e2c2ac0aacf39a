/*
 * Shows one doctor's profile. It takes the doctor id from the launching intent, reads that
 * doctor's row from the local table, and fills the name, contact, qualification, language,
 * description and picture views from it. The booking button appears only when the tenth field is
 * "Yes". If the network is up, it then sends a schedule request with the session token and org id
 * and hands the reply to DocDetailCallback; otherwise a snackbar reports the missing connection.
 * onClick sends the back bar, read-more link, timing text and booking button to closing the
 * screen, a full-description dialog, or one of two other screens.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.RoundedImageView.RoundedImageView;
import Common.theme.ColorPrefs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.ApiClient;
import app.schedule.DoctorOrgRequest;
import app.schedule.ScheduleRequest;
import app.database.SessionPrefs;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import org.apache.commons.text.StringEscapeUtils;

/**
 * The activity is the click listener for all four clickable views and the cancel listener passed
 * to the loading dialog.
 */
public class Doc_detail_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

	/**
	 * These start as "" and keep that value when no row matches the id. loadDoctorDetails fills
	 * them, and onClick forwards them to the next screens.
	 */
	private String doctorDetails = "", doctorId = "", doctorName = "", fullDescription = "", doctorPhone = "",
			doctorQualification = "", doctorImageUrl = "";

	private ImageView emailIcon, phoneIcon, educationIcon, speakIcon;
	private MyTextView_Bold aboutTitle;
	private MyTextView_Regular userName, emailId, phoneNo,
			qualification, docDescription, readMore, language,
			docNameTitle;
	MyTextView_Regular docTiming;
	// The top bar's colour as "#RRGGBB", for the timing text's HTML.
	String themeColor;
	private WebView docWebView;
	private LinearLayout backLayout, weekViewLayout, topBar;
	private RoundedImageView userPic;
	/**
	 * A new dialog is created on each loadDoctorSchedule call, which happens only when the network
	 * is available.
	 */
	ProgressHudDialog loadingDialog;
	private MaterialRippleLayout bookAppointmentButton;

	@Override
	protected int getLayoutId() {
		return R.layout.doc_details_screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindViews also reads doctorId, so it must run before loadDoctorDetails queries by that
		// id. The local row is shown before the network check, so the profile appears even
		// offline.
		bindViews();
		setClickListeners();
		AppUtils.setupActivity(this);
		loadDoctorDetails();

        if (AppUtils.isNetworkAvailable(Doc_detail_Screen.this)) {
            loadDoctorSchedule();
        } else {
            SnackbarManager.show(Snackbar.with(Doc_detail_Screen.this).text(R.string.Internet_error));
        }
	}

	private void bindViews() {
		emailIcon = (ImageView) findViewById(R.id.ImageView_email);
		phoneIcon = (ImageView) findViewById(R.id.ImageView_phone);
		educationIcon = (ImageView) findViewById(R.id.ImageView_education);
		speakIcon = (ImageView) findViewById(R.id.ImageView_speak);
		bookAppointmentButton = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_BookAppointment);
        aboutTitle = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_About);
		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		weekViewLayout = (LinearLayout) findViewById(R.id.LinearLayout_WeekView);
		topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
		userName = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_UserName);
		emailId = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_EmaiID);
		phoneNo = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_PhoneNo);
		qualification = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Qualification);
		docDescription = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Doc_Disc);
		docWebView = (WebView) findViewById(R.id.WebView_Doc_Disc);
		docTiming = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocTiming);
		docNameTitle = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
		readMore = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Read);
		language = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Language);
		userPic = (RoundedImageView) findViewById(R.id.RoundedImageView_UserPic);

        // applyTheme tints views, so it must run after every findViewById above has bound them.
        applyTheme();
		// This one id drives both the local query and the schedule request.
		doctorId = getIntent().getStringExtra("ID");

	}

	private void setClickListeners() {

		// All four views share this listener, and onClick tells them apart by reference.
		backLayout.setOnClickListener(this);
		readMore.setOnClickListener(this);
		docTiming.setOnClickListener(this);
		weekViewLayout.setOnClickListener(this);
	}

	private void applyTheme(){

        topBar.setBackgroundColor(accentColor);
        themeColor = ColorPrefs.getTopBarColor(this);

        // The drawable is wrapped so that DrawableCompat tinting also works on older API levels.
        Drawable myDrawableBtn = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.confirm_button_back));
        DrawableCompat.setTint(myDrawableBtn, darkThemeColor);
        weekViewLayout.setBackground(myDrawableBtn);


        // SRC_ATOP keeps each icon's shape and paints colorSecondary over its opaque pixels only.
        phoneIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
        educationIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
        speakIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
        emailIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
    }

	private void loadDoctorDetails() {

		// The id is trimmed and each single quote is doubled before it goes inside the SQL
		// literal, so O'Neil becomes 'O''Neil'. The ten selected columns map to field positions 1
		// to 10 in this order, from doctor_name at 1 to allow_booking at 10.
		doctorDetails = database
				.row("SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,"
						+ "doctor_image_url,doctor_languages,doctor_full_description,allow_booking from org_doctor_master where doctor_id='"
						+ doctorId.trim().replace("'", "''") + "'");

		// The row comes back as '~'-separated fields; "**" marks an empty value.
		if (doctorDetails.length() > 0) {

			// Field positions count from 1 and follow the SELECT column order.
			doctorName = AppUtils.getField(doctorDetails, "~", 1);

			if (doctorName.equalsIgnoreCase("**")) {
				doctorName = "NA";
			}

            // The button shows only for "Yes" in any letter case. A null value, "**" or any other
            // text hides it.
            String bookingRequired = AppUtils.getField(doctorDetails, "~", 10);

			if(bookingRequired!=null && bookingRequired.equalsIgnoreCase("Yes")){
                bookAppointmentButton.setVisibility(View.VISIBLE);
            }
            else{
                bookAppointmentButton.setVisibility(View.GONE);
            }

			String education = AppUtils.getField(doctorDetails, "~", 2);

			if (education.equalsIgnoreCase("**")) {
				education = "NA";
			}

			String phoneNo = AppUtils.getField(doctorDetails, "~", 3);

			if (phoneNo.equalsIgnoreCase("**")) {
				phoneNo = "NA";
			}

			String emailId = AppUtils.getField(doctorDetails, "~", 4);

			if (emailId.equalsIgnoreCase("**")) {
				emailId = "NA";
			}

			String shortDescription = AppUtils.getField(doctorDetails, "~", 5);

			if (shortDescription.equalsIgnoreCase("**")) {
				shortDescription = "NA";
			}

			String docTimingVal = AppUtils.getField(doctorDetails, "~", 6);

			if (docTimingVal.equalsIgnoreCase("**")) {
				docTimingVal = "NA";
			}

			String userImage = AppUtils.getField(doctorDetails, "~", 7);
			// An empty picture becomes "" rather than "NA" because this value is used as the image
			// URL.
			if (userImage.equalsIgnoreCase("**")) {
				userImage = "";
			}

			String languagesKnown = AppUtils.getField(doctorDetails, "~", 8);
			if (languagesKnown.equalsIgnoreCase("**")) {
				languagesKnown = "NA";
			}

			fullDescription = AppUtils.getField(doctorDetails, "~", 9);
			if (fullDescription.equalsIgnoreCase("**")) {
				fullDescription = "NA";
			}
			// These three copies exist so that onClick can pass them to the booking screen.
			doctorPhone = phoneNo;
			doctorQualification = education;
			doctorImageUrl = userImage;
			docNameTitle.setText(doctorName.trim());
			userName.setText(doctorName.trim());
			this.emailId.setText(emailId.trim());
			this.phoneNo.setText(phoneNo.trim());
			qualification.setText(education.trim());

			// API 24 and above take the flags form of fromHtml; older versions only have the
			// one-argument form.
			if(Build.VERSION.SDK_INT>=24){

                docDescription.setText(Html.fromHtml(shortDescription.trim(), Html.FROM_HTML_MODE_COMPACT));
            }
            else{

                docDescription.setText(Html.fromHtml(shortDescription.trim()));
            }

            // The short description is also shown in the web view. unescapeHtml4 first turns
            // entities into real markup, so "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and
            // renders bold.
            String htmlString=StringEscapeUtils.unescapeHtml4(shortDescription);
            docWebView.loadDataWithBaseURL(null, htmlString.trim(), "text/html",
                    "utf-8", null);
			language.setText(languagesKnown.trim());
			// The same drawable shows while the picture loads and when it fails. Any exception
			// from the load call is caught and ignored.
			try {
				Glide.with(this)
                        .load(userImage.trim())
                        .placeholder(R.drawable.doc_error_image)
						.error(R.drawable.doc_error_image)
                        .into(userPic);
			} catch (Exception e) {
			}
		}

	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This uses the same slide-out transition as the back bar in onClick.
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

    private void showFullDescriptionPopup() {

		// Any exception while the popup is being built is swallowed, and then no dialog appears.
		try {

			// A new dialog is built on every tap of the read-more link.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.setContentView(R.layout.full_desc_popup);
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.setCancelable(true);
			// The back key can close the popup, but a touch outside it cannot.
			dialog.setCanceledOnTouchOutside(false);

			LinearLayout linearLayoutHeader=(LinearLayout) dialog.findViewById(R.id.LinearLayout_Header);
			LinearLayout linearLayoutBack=(LinearLayout) dialog.findViewById(R.id.LinearLayout_Back);

			linearLayoutBack.setOnClickListener(new DialogDismissListener(Doc_detail_Screen.this,dialog));
			linearLayoutHeader.setBackgroundColor(accentColor);

			MyTextView_Regular description = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Doc_Disc);
			// This local web view hides the field of the same name. It is the popup's own view,
			// found by the same id inside the dialog.
			WebView docWebView = (WebView) dialog.findViewById(R.id.WebView_Doc_Disc);
            MyTextView_Regular titleName = (MyTextView_Regular)dialog.findViewById(R.id.MyTextView_Regular_DocNameTitle);
			titleName.setText(doctorName);

            // This is field 9 of the row, or "NA" when that field held "**".
            String htmlString= StringEscapeUtils.unescapeHtml4(fullDescription);
            docWebView.loadDataWithBaseURL(null, htmlString.trim(), "text/html",
                    "utf-8", null);

			dialog.show();

		} catch (Exception e) {
		}
	}

    @Override
	public void onClick(View view) {

		// Views are matched by reference against the fields bound in bindViews.
		if(view==backLayout){

			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
		else if(view==readMore){

			showFullDescriptionPopup();
		}
		else if(view==docTiming){

			// The timings open the doctor's week of slots.
			Intent weekViewIntent=new Intent(Doc_detail_Screen.this,Doc_Week_View_Screen.class);
			// The week view receives only the id and the name.
			weekViewIntent.putExtra("ID", doctorId);
			weekViewIntent.putExtra("Name", doctorName);
			startActivity(weekViewIntent);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		}
		else if(view==weekViewLayout){

			// The booking screen receives the qualification, phone and image URL as well as the id
			// and name.
			Intent viewWeeklyScheduleIntent=new Intent(Doc_detail_Screen.this,Doctor_Appointment_Screen.class);
			viewWeeklyScheduleIntent.putExtra("ID", doctorId);
			viewWeeklyScheduleIntent.putExtra("Name", doctorName);
			viewWeeklyScheduleIntent.putExtra("Qual", doctorQualification);
			viewWeeklyScheduleIntent.putExtra("Tel", doctorPhone);
			viewWeeklyScheduleIntent.putExtra("Img", doctorImageUrl);
			startActivity(viewWeeklyScheduleIntent);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		}

	}

	/**
	 * The request wraps the org and doctor ids under the process id "getDoctorSchedule", and the
	 * session token is passed as a separate argument. enqueue returns at once, and
	 * DocDetailCallback receives this activity to handle the reply.
	 */
	final void loadDoctorSchedule() {

        loadingDialog = ProgressHudDialog.create(Doc_detail_Screen.this, true, false, this);

        String authToken = SessionPrefs.getSessionToken(Doc_detail_Screen.this);
        String orgId = SessionPrefs.getOrgId(Doc_detail_Screen.this);

        ScheduleRequest scheduleRequest = new ScheduleRequest();
        scheduleRequest.setEnvironment(AppUtils.environment);
        scheduleRequest.setProcessId("getDoctorSchedule");

        DoctorOrgRequest doctorOrgRequest = new DoctorOrgRequest();
        doctorOrgRequest.setOrgId(orgId);
        doctorOrgRequest.setDoctorId(doctorId);

        scheduleRequest.setData(doctorOrgRequest);

        ApiClient.getApiService()
                .getSchedule(scheduleRequest, authToken)
                .enqueue(new DocDetailCallback(Doc_detail_Screen.this));
    }

    @Override
	public void onCancel(DialogInterface dialog) {
        // loadingDialog is set in loadDoctorSchedule before the request is enqueued, so it
        // exists whenever this dialog can be cancelled.
        loadingDialog.dismiss();
	}
}
