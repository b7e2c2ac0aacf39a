/*
 * Collects a feedback form (first name, last name, email, phone, free text and a feedback type)
 * and sends it to the remote API as a "reportFeedback" request, and also offers optional review
 * links read from the local organization record. onCreate binds the views, attaches listeners,
 * then pre-fills the contact fields from the first stored patient row. A submit click runs
 * validateForm, checks the network, enqueues the request through submitFeedback and then disables
 * the form. FeedbackCallback receives this activity, and restoreForm and finishAfterSubmit undo or
 * close the screen after a reply. The bound views, feedbackType and the two review URLs are state
 * shared by these methods.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.My_Edittext;
import Common.ProgressHudDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.ApiClient;
import app.net.model.OrganizationInfo;
import app.patient3.PatientDetails;
import app.net.request.ProfileData;
import app.net.request.ProfileRequest;
import app.database.SessionPrefs;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rey.material.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener and progress-dialog cancel listener, so one onClick
 * serves every clickable view and tells them apart by comparing view identity.
 */
public class Feedback_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    //Cosmetic Controls
    private LinearLayout topbarLayout, reviewUsLayout;
    private ActionProcessButton submitButton;
    private LinearLayout backLayout;
    private ImageView googleReviewImage, facebookReviewImage;

    private MyTextView_Bold getInTouchText;

    private My_Edittext firstNameField, lastNameField,
            emailField, phoneField, feedbackField;

    private MyTextView_Regular orText;

    RadioButton complaintRadio, suggestionRadio;
    /**
     * The value is sent verbatim as the feedback type and starts as "Complaint". Nothing in this
     * class reassigns it, so any other value is set from outside the class.
     */
    String feedbackType = "Complaint";

    //Common Controls
    ProgressHudDialog loadingDialog;

    /**
     * The empty default keeps the trim and equals checks in bindViews and openLink away from null
     * before the organization row is read.
     */
    private String googleUrl = "";
    private String facebookUrl = "";

    private List<OrganizationInfo> orgMasterList = new ArrayList<>();

    private AppUtils.HtmlChecker htmlChecker = new AppUtils.HtmlChecker();

    /**
     * The request is built from the trimmed field values and the session's org id, then enqueued
     * asynchronously with the session token as the key. The progress dialog is created first with
     * this activity as its cancel listener, so onCancel can dismiss it. Callers must run
     * validateForm beforehand, as onClick does.
     */
    final void submitFeedback() {

        loadingDialog = ProgressHudDialog.create(Feedback_Screen.this, true, false, this);
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String feedback = feedbackField.getText().toString().trim();
        String orgId = SessionPrefs.getOrgId(Feedback_Screen.this);
        String apiKey = SessionPrefs.getSessionToken(Feedback_Screen.this);

        ProfileRequest loginRequest = new ProfileRequest();
        loginRequest.setEnvironment(AppUtils.environment);
        loginRequest.setProcessId("reportFeedback");

        ProfileData loginData = new ProfileData();
        loginData.setEmailId(email);
        loginData.setFeedbackType(feedbackType);
        loginData.setFirstName(firstName);
        loginData.setLastName(lastName);
        loginData.setOrgId(orgId);
        loginData.setPhoneNo(phone);
        loginData.setSuggestion(feedback);

        loginRequest.setDataJson(loginData);

        // enqueue returns at once, so onClick goes on to disable the form while the call is in
        // flight.
        ApiClient.getApiService().reportFeedback(loginRequest, apiKey).enqueue(new FeedbackCallback(this));
    }

    /**
     * Only the first returned row is used. With no rows, the fields keep whatever the layout gave
     * them.
     */
    private void loadSavedPatientInfo() {

        List<PatientDetails> p_info = database.queryPatients("SELECT * FROM org_patient_master");
        if (p_info.size() > 0) {
            String fname = "";
            String lname = "";
            String email = "";
            String phone = "";

            // Each if/else yields the stored string either way, because an empty stored value
            // equals the literal empty string.
            if (p_info.get(0).getPatientFirstName().length() == 0) {
                fname = "";
            } else {
                fname = p_info.get(0).getPatientFirstName();
            }

            if (p_info.get(0).getPatientLastName().length() == 0) {
                lname = "";
            } else {
                lname = p_info.get(0).getPatientLastName();
            }

            if (p_info.get(0).getPatientEmail().length() == 0) {
                email = "";
            } else {
                email = p_info.get(0).getPatientEmail();
            }

            if (p_info.get(0).getPatientPhone().length() == 0) {
                phone = "";
            } else {
                phone = p_info.get(0).getPatientPhone();
            }

            firstNameField.setText(fname);
            lastNameField.setText(lname);
            emailField.setText(email);
            phoneField.setText(phone);
        }
    }

    /**
     * Bind views to activity
     */
    private void bindViews() {

        orText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_OR);

        //Initialize Controls
        getInTouchText = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_GetInTouch);

        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        reviewUsLayout = (LinearLayout) findViewById(R.id.LinearLayout_ReviewUS_Lay);

        firstNameField = (My_Edittext) findViewById(R.id.EditText_FirstName);
        firstNameField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        lastNameField = (My_Edittext) findViewById(R.id.EditText_Last_name);
        lastNameField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        emailField = (My_Edittext) findViewById(R.id.EditText_EmailId);
        emailField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        phoneField = (My_Edittext) findViewById(R.id.EditText_Phone);
        phoneField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        feedbackField = (My_Edittext) findViewById(R.id.EditText_Feedback);
        feedbackField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));

        complaintRadio = (RadioButton) findViewById(R.id.RadioButton_Complaint);

        suggestionRadio = (RadioButton) findViewById(R.id.RadioButton_Suggestion);
        submitButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Submit);
        // In ENDLESS mode, setProgress(1) in onClick shows an indeterminate animation until
        // restoreForm sets the progress back to 0.
        submitButton.setMode(ActionProcessButton.Mode.ENDLESS);

        googleReviewImage = (ImageView) findViewById(R.id.ImageView_ReviewGoogle);
        facebookReviewImage = (ImageView) findViewById(R.id.ImageView_ReviewFb);

        String orgId = SessionPrefs.getOrgId(Feedback_Screen.this);
        // The organization row for the current session's org id supplies the review links: text1
        // is the Google URL and text2 is the Facebook URL.
        orgMasterList = database.queryOrganizations("SELECT * FROM org_master where org_id='" + orgId + "'");

        googleUrl = AppUtils.nullSafe(orgMasterList.get(0).getText1());
        facebookUrl = AppUtils.nullSafe(orgMasterList.get(0).getText2());

        // Hide the review section or the missing review links
        if (googleUrl.trim().equalsIgnoreCase("") && facebookUrl.trim().equalsIgnoreCase("")) {

            reviewUsLayout.setVisibility(View.GONE);

        } else {

            // Both branches hide orText, so the separator shows only when both links exist. For
            // example, an empty Google URL with a set Facebook URL leaves the Facebook image alone
            // in the section.
            if (googleUrl.trim().equalsIgnoreCase("")) {
                googleReviewImage.setVisibility(View.GONE);
                orText.setVisibility(View.GONE);
            }

            if (facebookUrl.trim().equalsIgnoreCase("")) {
                orText.setVisibility(View.GONE);
                facebookReviewImage.setVisibility(View.GONE);
            }
        }
        // applyTheme runs last because it colours topbarLayout, submitButton and getInTouchText,
        // which must already be bound above.
        applyTheme();
    }

    /**
     * Closes with the pull_in_left/push_out_right pair, the opposite of the pair used for back
     * navigation.
     */
    final void finishAfterSubmit() {
        restoreForm();
        AppUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }


    /**
     * Undoes the disabling done in onClick, so the form can be sent again.
     */
    final void restoreForm() {
        // Each line reverses one line of the disabling block in onClick, so the two lists must
        // change together.
        submitButton.setProgress(0);
        submitButton.setText("Submit");
        submitButton.setEnabled(true);
        firstNameField.setEnabled(true);
        lastNameField.setEnabled(true);
        emailField.setEnabled(true);
        phoneField.setEnabled(true);
        feedbackField.setEnabled(true);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        googleReviewImage.setOnClickListener(this);
        facebookReviewImage.setOnClickListener(this);

        // Each radio button gets its own listener object, and both listeners are handed this
        // activity.
        complaintRadio.setOnCheckedChangeListener(new FeedbackCheckedListener(this));
        suggestionRadio.setOnCheckedChangeListener(new FeedbackCheckListener(this));
    }

    private void applyTheme() {

        topbarLayout.setBackgroundColor(accentColor);

        // The drawable is wrapped before tinting so DrawableCompat can tint it on older API
        // levels. The tint list below uses the same darkThemeColor, so both paths give the button
        // one colour.
        Drawable bgDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.confirm_button_back));
        DrawableCompat.setTint(bgDrawable, darkThemeColor);
        submitButton.setBackground(bgDrawable);


        getInTouchText.setTextColor(accentColor);

        ColorStateList colorStateList = ColorStateList.valueOf(darkThemeColor);

        submitButton.setBackgroundTintList(colorStateList);

    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one snackbar and
     * hiding the keyboard for that field. For example, an empty last name together with a
     * malformed email reports only "Please enter Last Name.".
     */
    private boolean validateForm() {

        if (firstNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter First Name."));
            AppUtils.hideKeyboard(this, firstNameField);
            return false;
        } else if (lastNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Last Name."));
            AppUtils.hideKeyboard(this, lastNameField);
            return false;
        } else if (emailField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Email."));
            AppUtils.hideKeyboard(this, emailField);
            return false;
        } else if (AppUtils.isInvalidEmail(emailField.getText().toString().trim())) {
            SnackbarManager.show(Snackbar.with(this).text("Invalid Email."));
            AppUtils.hideKeyboard(this, emailField);
            return false;
        } else if (phoneField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Phone No."));
            AppUtils.hideKeyboard(this, phoneField);
            return false;
        } else if (feedbackField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter your Feedback."));
            AppUtils.hideKeyboard(this, feedbackField);
            return false;
        } else if (feedbackField.getText().toString().trim().length() > 0 && htmlChecker.containsHtml(feedbackField.getText().toString().trim())) {
            SnackbarManager.show(Snackbar.with(this).text("Html text is not allowed in suggestion."));
            AppUtils.hideKeyboard(this, feedbackField);
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed, which starts finishing the activity, and
        // uses the same pair as the back button in onClick.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The dialog is created cancellable in submitFeedback, so this runs when the user cancels
        // it while a request is pending.
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Views are matched by identity against the fields filled in by bindViews, so a view from
        // outside this set matches no branch and is ignored.
        if (v == backLayout) {
            AppUtils.hideKeyboard(this);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (v == submitButton) {

            if (validateForm()) {
                if (AppUtils.isNetworkAvailable(this)) {

                    // submitFeedback reads the field text before the fields are disabled below.
                    AppUtils.hideKeyboard(this, firstNameField);
                    submitFeedback();
                    submitButton.setProgress(1);
                    submitButton.setText("Submitting...");
                    submitButton.setEnabled(false);
                    firstNameField.setEnabled(false);
                    lastNameField.setEnabled(false);
                    emailField.setEnabled(false);
                    phoneField.setEnabled(false);
                    feedbackField.setEnabled(false);
                } else {
                    // Without a network the form stays enabled and nothing is sent.
                    SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
                }
            }
        } else if (v == googleReviewImage) {
            openLink(googleUrl);
        } else if (v == facebookReviewImage) {
            openLink(facebookUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback__screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
        AppUtils.setupActivity(this);
        // This has to follow bindViews, because it writes into the text fields that bindViews
        // looks up.
        loadSavedPatientInfo();
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }

    private void openLink(String url) {
        // The check here does not trim, but bindViews already hides the images whose URLs are
        // blank after trimming.
        if (url != null && !url.equalsIgnoreCase("")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
