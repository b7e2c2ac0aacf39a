/*
 * Shows one prescription whose details arrive as Intent extras. onCreate calls bindViews, which
 * finds the views, tints the top bar, copies the extras into the string fields and sets the title
 * from the local database; it then calls setListeners and finally populateViews, which formats
 * those fields into the views. populateViews must run last because it reads the fields and views
 * that bindViews fills. Medications become one inflated row per comma-separated entry, and
 * investigations become HTML list items shown in a WebView. The `database` and `accentColor`
 * members used here are inherited, since they are not declared in this class.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class My_Prescription_Details extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    ProgressHudDialog loadingDialog;
    private MyTextView_Bold docNameView;
    private MyTextView_Regular remarksView, followUpView, diagnosisView, docNameTitle, dateView, timeView;
    private WebView investigationWebView;
    private LinearLayout backLayout, topBarLayout, medicationLayout;
    /**
     * These start as empty strings and are replaced by bindViews with the matching Intent extras
     * before populateViews reads them.
     */
    private String prescDate = "", prescTime = "", doctorName = "", diagnosis = "", investigations = "", medications = "", comments = "", followUpDate = "";

    /**
     * Converts "HH:mm:ss" to "hh:mm a", so "02:30:00" becomes "02:30 AM" with the default locale's
     * AM/PM marker. Returns "" when parsing fails.
     */
    private String formatTime(String time) {
        String inputPattern = "HH:mm:ss";
        String outputPattern = "hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = "";

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
            System.out.println(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Fills every view from the string fields, so bindViews must already have run.
     */
    private void populateViews() {
        String eachMed = "";

        // Clearing the container first keeps a repeated call from adding a second copy of each
        // medication row.
        medicationLayout.removeAllViews();
        dateView.setText(formatDate(prescDate));
        timeView.setText(formatTime(prescTime));
        diagnosisView.setText(diagnosis);
        remarksView.setText(comments);
        // A follow-up date of all zeros means there is none and is shown as "NA". Any other value
        // is shown as received, without the reformatting that formatDate applies to the
        // prescription date.
        if (!followUpDate.equals("0000-00-00")) {
            followUpView.setText(followUpDate);
        } else {
            followUpView.setText("NA");
        }

        docNameView.setText(doctorName);

        // Each medication entry has the form "name~frequency~dosage"
        String strArr[] = medications.split(",");
        // For example, "Para~1-0-1~5 days,Cough syrup~0-0-1~10ml" gives two rows. The first row
        // has the name "Para", the frequency "1-0-1" and the dosage "5 days", read as fields 1, 2
        // and 3.
        for (int k = 0; k < strArr.length; k++) {
            eachMed = strArr[k];
            String medNameStr = AppUtils.getField(eachMed, "~", 1);
            String medFrequencyStr = AppUtils.getField(eachMed, "~", 2);
            String medDosageStr = AppUtils.getField(eachMed, "~", 3);
            // Each row is inflated with no parent and is only attached by the addView call at the
            // end of the loop.
            final View child = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.medication_lay, null);
            MyTextView_Regular medNameView = (MyTextView_Regular) child.findViewById(R.id.MyTextView_Regular_Medicines);
            MyTextView_Regular medFrequencyView = (MyTextView_Regular) child.findViewById(R.id.MyTextView_Regular_Frequency);
            MyTextView_Regular medDosageView = (MyTextView_Regular) child.findViewById(R.id.MyTextView_Regular_Dosage);
            medNameView.setText(medNameStr);
            medFrequencyView.setText(medFrequencyStr);
            medDosageView.setText(medDosageStr);
            medicationLayout.addView(child);
        }


        // Each comma-separated investigation becomes a square-bulleted list item, so "CBC,X-ray"
        // yields two <li> elements joined with no separator. The first-item branch and the later
        // branch build the same markup.
        String strArr1[] = investigations.split(",");
        String InvestigationMed = "";
        for (int j = 0; j < strArr1.length; j++) {
            if (InvestigationMed.equalsIgnoreCase("")) {
                InvestigationMed = "<li type=\"square\">" + strArr1[j] + "</li>";

            } else {
                InvestigationMed = InvestigationMed + "<li type=\"square\">" + strArr1[j] + "</li>";
            }

        }

        investigationWebView.setWebViewClient(new PrescriptionWebViewClient(this));
        // With a null base URL, the HTML string is rendered directly as UTF-8 text/html.
        investigationWebView.loadDataWithBaseURL(null, InvestigationMed, "text/html", "utf-8", null);

    }

    private void bindViews() {
        topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        medicationLayout = (LinearLayout) findViewById(R.id.LinearLayout_Medication_Lay);
        dateView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Date);
        timeView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Time);
        diagnosisView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Diagnosis);
        docNameTitle = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        remarksView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Medical_Remarks);
        followUpView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Follow_Up);
        docNameView = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_DocName);
        investigationWebView = (WebView) findViewById(R.id.WebView_Investigation);

        // This call must follow the findViewById for topBarLayout, because it sets that view's
        // background.
        applyTopBarColor();
        // Any exception while reading the extras is swallowed, which leaves the fields with
        // whatever values they already held.
        try {
            Intent intent = getIntent();
            prescDate = intent.getStringExtra("presc_date");
            prescTime = intent.getStringExtra("presc_time");
            doctorName = intent.getStringExtra("doctor");
            diagnosis = intent.getStringExtra("presc_diagnosis");
            investigations = intent.getStringExtra("Investigations");
            medications = intent.getStringExtra("Medications");
            comments = intent.getStringExtra("presc_comments");
            followUpDate = intent.getStringExtra("follow_up_date");
        } catch (Exception e1) {

        }
        // The title shows the patient's full name, which queryFullName builds from the first and
        // last name columns of org_patient_master.
        String strname = database.queryFullName("select patient_firstname,patient_lastname from org_patient_master");
        docNameTitle.setText("Prescription (" + strname + ")");

    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
    }

    private void applyTopBarColor() {
        topBarLayout.setBackgroundColor(accentColor);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    /**
     * The order matters: views and data are bound first, listeners attached next, and the views
     * populated last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        setListeners();

        AppUtils.setupActivity(this);

        populateViews();
    }


    /**
     * Converts "yyyy-MM-dd" into an abbreviated month name, the day, a comma with no space, and
     * the year. If parsing fails it returns "", so the date view is left blank.
     */
    private String formatDate(String date) {
        String oldFormat = "yyyy-MM-dd";
        String newFormat = "MMM dd,yyyy";
        SimpleDateFormat oldSimpleDateFormat = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(newFormat);
        Date expiryDate = null;
        String expiryDateStr = "";

        try {
            expiryDate = oldSimpleDateFormat.parse(date);
            expiryDateStr = newSimpleDateFormat.format(expiryDate);
            System.out.println(expiryDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return expiryDateStr;
    }

    /**
     * Supplies this screen's layout resource to the base activity; no setContentView call appears
     * in this class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.my__prescription__details;
    }

}
