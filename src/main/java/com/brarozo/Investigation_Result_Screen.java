/*
 * Shows one investigation's details and results, taking its id, type, doctor, date, time, remarks,
 * specimen number and category from the launching Intent. onCreate calls bindViews, which fills
 * the header from those extras. When the network is available, type "L" then requests component
 * results through fetchDetails, and any other type requests dashboard tiles through
 * fetchTypeRDetails. addInvestigationRows draws component rows into mainLayout, and addResultRows
 * draws the resultItems tiles into headerContainer. Clickable tiles carry an action~value tag for
 * InvestigationTagClickListener, while callNumber, openSmsApp and openWebPage start a call, an SMS
 * app or WebView_Screen.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import pl.aprilapps.easyphotopicker.EasyImage;
import app.ApiClient;
import app.dashboard.DashboardItemId;
import app.dashboard.DashboardRequest;
import app.dashboard.DashboardTile;
import app.investigationresult.ResultItem;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Investigation_Result_Screen extends Base_Activity implements View.OnClickListener,
        DialogInterface.OnCancelListener {

    private LinearLayout mainLayout, headerContainer, topBarLayout, headerLayout, backLayout, componentLayout;
    LinearLayout headerMainLayout;
    /**
     * Empty by default, but bindViews overwrites each with getStringExtra, which gives null for an
     * extra that is absent.
     */
    private String investigationId = "", investigationName = "", investigationType = "", doctorName = "", date = "",
            time = "", remarks = "", specimenNo = "", category = "";
    private MyTextView_Regular dateText, timeText, remarksText, specimenNoText, docNameTitleText;
    private MyTextView_Bold docNameText, labText, testNameText;

    List<ResultItem> investigations = new ArrayList<>();
    /**
     * Tiles read in order by addResultRows, one row per tile.
     */
    List<DashboardTile>               resultItems   = new ArrayList<>();
    private FragmentManager             fragmentManager;
    private ImageView                              timeIcon, calendarIcon;
    /**
     * Replaced by each fetch, so onCancel dismisses whichever dialog was created last.
     */
    ProgressHudDialog loadingDialog;

    /**
     * Fetch Type R investigation details
     */
    final void fetchTypeRDetails() {
        // A fresh dialog is shown for every request and stored in loadingDialog so that onCancel
        // can dismiss it.
        loadingDialog = ProgressHudDialog.create(this, true, false, this);
        // The session token is passed alongside the request as a separate argument, not inside its
        // body.
        String pid = app.database.SessionPrefs.getSessionToken(this);
        DashboardRequest request = new DashboardRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("getPatientInvestigationDetailsTypeR");
        DashboardItemId params = new DashboardItemId();
        // The investigation id from the Intent travels in the invoice id field.
        params.setInvoiceId(investigationId);

        request.setData(params);
        // Type R uses the dashboard endpoint with an InvestigationDetailCallback, whereas
        // fetchDetails uses fetchInvestigationData with an InvestigationResultCallback.
        ApiClient.getApiService().fetchDashboard(request, pid).enqueue(new InvestigationDetailCallback(this));
    }

    /**
     * Fetch Investigation results
     */
    final void fetchDetails() {
        loadingDialog = ProgressHudDialog.create(this, true, false, this);
        String pid = app.database.SessionPrefs.getSessionToken(this);
        DashboardRequest request = new DashboardRequest();
        request.setEnvironment(AppUtils.environment);
        // The request has the same shape as in fetchTypeRDetails; only the process id, endpoint
        // and callback differ.
        request.setProcessId("getPatientInvestigationDetails");
        DashboardItemId params = new DashboardItemId();
        params.setInvoiceId(investigationId);
        request.setData(params);
        ApiClient.getApiService().fetchInvestigationData(request, pid).enqueue(new InvestigationResultCallback(this));
    }


    /**
     * Binds UI view from xml layout
     */
    private void bindViews() {
        fragmentManager = getSupportFragmentManager();
        timeIcon = (ImageView) findViewById(R.id.ImageView_Time);
        calendarIcon = (ImageView) findViewById(R.id.ImageView_calander);
        headerLayout = (LinearLayout) findViewById(R.id.LinearLayout_Header);
        topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        mainLayout = (LinearLayout) findViewById(R.id.LinearLayout_MainLay);
        headerMainLayout = (LinearLayout) findViewById(R.id.LinearLayout_HeaderMainLay);
        headerContainer = (LinearLayout) findViewById(R.id.LinearLayout_HeaderLay);
        componentLayout = (LinearLayout) findViewById(R.id.LinearLayout_Component);

        dateText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Date);
        timeText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Time);
        remarksText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Remarks);
        specimenNoText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_SpecificationNo);
        docNameTitleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        docNameText = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_DocName);
        labText = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_Lab);
        testNameText = (MyTextView_Bold) findViewById(R.id.MyTextView_Regular_Test_name);
        // applyColors touches topBarLayout, headerLayout and both icons, so it must run after they
        // are looked up.
        applyColors();


        // All extras are read in one try; if a read throws, the exception is ignored and the
        // remaining fields keep their empty defaults.
        try {
            Intent intent = getIntent();
            investigationId = intent.getStringExtra("id");
            category = intent.getStringExtra("category");
            investigationName = intent.getStringExtra("inv_name");
            investigationType = intent.getStringExtra("inv_type");
            doctorName = intent.getStringExtra("doctor");
            date = intent.getStringExtra("inv_date");
            time = intent.getStringExtra("inv_time");
            remarks = intent.getStringExtra("inv_remarks");
            specimenNo = intent.getStringExtra("inv_spec_no");
        } catch (Exception e) {
        }
        // For type R (any case) the specimen text is hidden with INVISIBLE rather than GONE, so it
        // still takes its space in the header.
        if (investigationType.equalsIgnoreCase("R")) {
            specimenNoText.setVisibility(View.INVISIBLE);
        }


        // formatDate and formatTime return an empty string when parsing fails, so a malformed date
        // or time leaves the text blank.
        dateText.setText(formatDate(date));
        timeText.setText(formatTime(time));
        remarksText.setText(remarks);
        specimenNoText.setText("Specimen no: " + specimenNo);
        docNameText.setText(doctorName);
        labText.setText(category);
        testNameText.setText(investigationName);

        // The patient's name is read from the local org_patient_master table through
        // database.queryFullName, not from the Intent.
        String name = database.queryFullName("select patient_firstname,patient_lastname from org_patient_master");
        docNameTitleText.setText("Medical Records of (" + name + ")");
    }

    /**
     * Set onClick listers to views
     */
    private void setListeners() {
        backLayout.setOnClickListener(this);
    }

    /**
     * Apply colors to views
     */
    private void applyColors() {
        topBarLayout.setBackgroundColor(accentColor);
        headerLayout.setBackgroundColor(newDarkColor);
        // SRC_ATOP paints white over the icons wherever they are opaque, so their shapes stay and
        // only their colour changes.
        calendarIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        timeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Shows investigation results in layout
     */
    final void addResultRows() {
        // Rows are appended to headerContainer in list order, so calling this a second time adds
        // the tiles again after the first set.
        for (int i = 0; i < resultItems.size(); i++) {

            String label = resultItems.get(i).getLabel();
            String display = resultItems.get(i).getLabelDisplay();
            String value = resultItems.get(i).getValue();
            String type = resultItems.get(i).getType();
            String click = resultItems.get(i).getClick();

            LinearLayout titleLay;
            TextView title, valueText;
            View rowView;
            // Only type "normal" (any case) gets a plain value row; every other type gets the same
            // layout plus a click action.
            if (type.equalsIgnoreCase("normal")) {
                LayoutInflater inflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent, the layout's root layout_width and layout_height are
                // dropped, and addView later gives the row the container's default parameters.
                rowView = inflater.inflate(
                        R.layout.notification_detail_lay, null);
                title = (MyTextView_Regular) rowView
                        .findViewById(R.id.MyTextView_Regular_Title);
                titleLay = (LinearLayout) rowView
                        .findViewById(R.id.LinearLayout_TitleLay);
                valueText = (MyTextView_Regular) rowView
                        .findViewById(R.id.MyTextView_Regular_Value);

                // The label is shown only when labelDisplay is "true" (any case); otherwise GONE
                // removes its space so the value stands alone.
                if (display.equalsIgnoreCase("true")) {
                    title.setText(label);
                    titleLay.setVisibility(View.VISIBLE);
                } else {
                    titleLay.setVisibility(View.GONE);
                }

                valueText.setText(value);


                headerContainer.addView(rowView);

            } else {
                LayoutInflater inflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(
                        R.layout.notification_detail_lay, null);
                title = (MyTextView_Regular) rowView
                        .findViewById(R.id.MyTextView_Regular_Title);
                titleLay = (LinearLayout) rowView
                        .findViewById(R.id.LinearLayout_TitleLay);
                valueText = (MyTextView_Regular) rowView
                        .findViewById(R.id.MyTextView_Regular_Value);

                if (display.equalsIgnoreCase("true")) {
                    title.setText(label);
                    titleLay.setVisibility(View.VISIBLE);
                } else {
                    titleLay.setVisibility(View.GONE);
                }
                // The tag carries the action and its payload joined by '~', for example "call~"
                // plus the number. A "link" shows its own address as the text.
                if (click.equalsIgnoreCase("link")) {
                    valueText.setText(value);
                    valueText.setTag("link~" + value);
                } else if (click.equalsIgnoreCase("pdf")) {
                    // pdf and doc tiles show a fixed prompt instead of the document address, which
                    // lives only in the tag.
                    valueText.setText("Click to View");
                    valueText.setTag("pdf~" + value);
                } else if (click.equalsIgnoreCase("call")) {
                    valueText.setTag("call~" + value);
                    valueText.setText("Call");
                } else if (click.equalsIgnoreCase("sms")) {
                    valueText.setTag("sms~" + value);
                    valueText.setText("Send SMS");
                } else if (click.equalsIgnoreCase("doc")) {
                    valueText.setTag("doc~" + value);
                    valueText.setText("Click to View");
                }
                // If the click value matches none of the five actions, the tag stays unset and the
                // inflated text stays in place, but the listener is still attached.
                valueText.setOnClickListener(new InvestigationTagClickListener(this));
                headerContainer.addView(rowView);
            }

        }
    }

    /**
     * Goes back to parent activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // Called right after finish, so this pair replaces the default exit animation.
        this.overridePendingTransition(R.anim.pull_in_right,
                R.anim.push_out_left);
    }

    /**
     * Dismisses the progress dialog when it is cancelled
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the dialog does not cancel the enqueued request, so its callback can still
        // arrive afterwards.
        loadingDialog.dismiss();
    }

    /**
     * Handles click event
     */
    @Override
    public void onClick(View view) {
        // Only backLayout is registered in setListeners, so this is the one view handled here.
        if (view == backLayout) {
            this.finish();
            this.overridePendingTransition(R.anim.pull_in_right,
                    R.anim.push_out_left);
        }
    }

    /**
     * Sets up the screen and loads the investigation details
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindViews must run first because it reads investigationType from the Intent, and the
        // branch below depends on it.
        bindViews();
        setListeners();
        AppUtils.setupActivity(Investigation_Result_Screen.this);
        if (AppUtils.isNetworkAvailable(Investigation_Result_Screen.this)) {
            // Only "L" (any case) fetches component results and shows componentLayout; every other
            // value, including an empty one, takes the type R request and hides it.
            if (investigationType.equalsIgnoreCase("L")) {
                fetchDetails();
                componentLayout.setVisibility(View.VISIBLE);
            } else {
                fetchTypeRDetails();
                componentLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a network no request or loading dialog is made, so only the header filled
            // from the Intent is shown.
            SnackbarManager.show(Snackbar.with(Investigation_Result_Screen.this)
                    .text(R.string.Internet_error));
        }
    }

    /**
     * Destroy the activity
     */
    @Override
    protected void onDestroy() {
        // Clear the image picker's settings before the activity is torn down.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    /**
     * Converts a yyyy-MM-dd date to the MMM dd,yyyy form
     */
    private String formatDate(String date) {
        String newDate = "";
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat uses the default locale here, so the MMM month abbreviation follows the
        // device language.
        DateFormat targetFormat = new SimpleDateFormat("MMM dd,yyyy");
        Date dat;
        try {

            // parse reads from the start of the text and need not consume all of it, so trailing
            // text after the day is ignored.
            dat = originalFormat.parse(date);
            newDate = targetFormat.format(dat);
            System.out.println(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Converts a hh:mm:ss time to the hh:mm a form
     */
    private String formatTime(String timeString) {
        String newDate = "";
        // "HH" is the 24-hour field, so "09:05:00" becomes "09:05 AM" and "12:30:00" becomes "12:30 PM".
        DateFormat originalFormat = new SimpleDateFormat("HH:mm:ss");
        // hh is the 12-hour field and a is the AM/PM marker, whose text also follows the default
        // locale.
        DateFormat targetFormat = new SimpleDateFormat("hh:mm a");
        Date time;
        try {

            // A time without seconds, such as "09:05", fails this pattern, and the method then
            // returns an empty string.
            time = originalFormat.parse(timeString);
            newDate = targetFormat.format(time);
            System.out.println(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Opens a SMS application
     */
    final void openSmsApp(String phoneNo) {
        Intent intentSMS = new Intent(Intent.ACTION_VIEW);
        intentSMS.setType("vnd.android-dir/mms-sms");
        // The number is appended unchanged, so dashes stay in it, unlike in callNumber.
        intentSMS.setData(Uri.parse("smsto:" + phoneNo));
        startActivity(intentSMS);
    }

    /**
     * Calls a number after checking airplane mode and SIM availability
     */
    void callNumber(String mobNo) {
        // Dashes are stripped before any checks, so "98-76" is dialled as "9876".
        if (mobNo.contains("-")) {
            mobNo = mobNo.replaceAll("-", "");
        }

        // A value of NA in any case is refused with a message before any device state is checked.
        if (!mobNo.equalsIgnoreCase("NA")) {
            // Airplane mode is tested before SIM availability, so when both apply the airplane
            // message is the one shown.
            if (AppUtils.isAirplaneModeOn(this)) {
                AppUtils.showMessage("Not able to make call because phone is on Airplane Mode.", this);
            } else {
                if (AppUtils.isSimAvailable(this)) {
                    dialNumber(mobNo);
                } else {
                    AppUtils.showMessage("Not able to make call because SIM is not available.", this);
                }
            }
        } else {
            AppUtils.showMessage("Not able to make call.", this);
        }
    }

    /**
     * Opens a link in WebView_Screen, documents through the Google Docs viewer
     */
    void openWebPage(String link) {

        if (!link.startsWith("www.") && !link.startsWith("http")) {
            link = "www." + link;
        }
        if (!link.startsWith("http")) {
            link = "http://" + link;
        }

        String url = "";

        // The test is a substring match anywhere in the address, in the listed upper and lower
        // forms only. Any address containing one of them, in the host or the path, goes through
        // the viewer, while a mixed form such as Pdf does not.
        if (link.contains("PDF") || link.contains("pdf") || link.contains("doc") || link.contains("DOC") || link.contains("TXT")
                || link.contains("txt")) {
            url = "http://docs.google.com/gview?embedded=true&url=" + link;
        } else {
            url = link;
        }
        Intent intent = new Intent(Investigation_Result_Screen.this, WebView_Screen.class);
        // Title is sent empty, and the final address, wrapped or not, goes under URL.
        intent.putExtra("Title", "");
        intent.putExtra("URL", url);
        startActivity(intent);
        Investigation_Result_Screen.this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /*
     * Places a call to the given number
     */
    private void dialNumber(String mobileNo) {

        // Any exception from starting the call is reported to the user with a message.
        try {
            // ACTION_CALL places the call without showing the dialler and needs the CALL_PHONE
            // permission at run time.
            Intent in = new Intent(Intent.ACTION_CALL);
            in.setData(Uri.parse("tel:" + mobileNo));
            startActivity(in);
        } catch (Exception e) {
            AppUtils.showMessage("Not able to make call.", this);
        }

    }

    /**
     * Adds investigation result in layout
     */
    void addInvestigationRows(List<ResultItem> investigations) {
        // Rows are appended to mainLayout in list order, so a second call adds another set after
        // the first.
        for (int i = 0; i < investigations.size(); i++) {
            ResultItem item = investigations.get(i);
            // prepare runs on each item before any of its getters are read below.
            item.prepare();

            String component = item.getComponent();
            String range = item.getRange();
            String testResult = item.getTestResult();
            String unit = item.getUnit();
            String value = item.getValue();
            String remarks = item.getRemarks();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.investigation_detail_lay, null);

            TextView componentName = (MyTextView_Bold) rowView.findViewById(R.id.MyTextView_Bold_Component);
            TextView componentValue = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Value);
            TextView componentUnit = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Unit);
            TextView componentRange = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Range);
            TextView componentRemarks = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Remarks);
            LinearLayout remarksLay = (LinearLayout) rowView.findViewById(R.id.LinearLayout_RemarksLay);
            LinearLayout sepLay = (LinearLayout) rowView.findViewById(R.id.LinearLayout_Sep);
            LinearLayout testResultLay = (LinearLayout) rowView.findViewById(R.id.LinearLayout_Test_Result);
            // Any result other than "Normal" (any case), including an empty one, gets the red
            // background.
            if (testResult.equalsIgnoreCase("Normal")) {
                testResultLay.setBackgroundColor(getResources().getColor(R.color.press_green_color));
            } else {
                testResultLay.setBackgroundColor(getResources().getColor(R.color.CancelRedColor));
            }
            componentName.setText(component);
            componentValue.setText(value);
            componentUnit.setText(unit);
            componentRange.setText(range);
            componentRemarks.setText(remarks);

            // setText above shows nothing for null, and the remarks block and its separator are
            // removed only when remarks are null or empty.
            if (remarks == null || remarks.equalsIgnoreCase("")) {
                remarksLay.setVisibility(View.GONE);
                sepLay.setVisibility(View.GONE);
            }

            mainLayout.addView(rowView);
        }
    }

    @Override
    protected int getLayoutId() {
        // Returns the layout whose ids bindViews looks up.
        return R.layout.investigation__result__screen;
    }
}
