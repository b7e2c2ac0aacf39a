/*
 * Shows one doctor's bookable slots for a chosen day in a three-column grid and books a picked
 * slot. onCreate runs initViews, which reads the ID and Name extras and sets the calendar to now,
 * then requests the doctor's slots; WeekScheduleCallback receives the reply together with
 * queryDate. The previous and next buttons move the calendar one day, refuse days before today and
 * undo the move when offline. onBookRequested, the RequestCompleteListener hook, checks
 * availability and login before opening the booking popup, and updateAppointment, reachable
 * through runUpdateAppointment, sends the booking. Each request replaces loadingDialog, which
 * onCancel dismisses.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WeekViewAdapter;
import app.ApiClient;
import app.appointment.AppointmentData;
import app.appointment.AppointmentRequest;
import app.appointment.AppointmentResponse;
import app.slot.Slot;
import app.slot.SlotRequest;
import app.slot.SlotRequestData;
import app.slot.SlotResponse;
import listeners.RequestCompleteListener;
import app.database.SessionPrefs;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import retrofit2.Call;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class New_Doc_WeekView_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener, RequestCompleteListener {
    /**
     * Set in initViews to the most recently created screen and cleared in onDestroy.
     */
    public static New_Doc_WeekView_Screen instance = null;
    MyTextView_Regular errorMsgView;
    LinearLayout underlineLayout;
    LinearLayout topLayout;
    /**
     * Package-private and replaced by every fetchDoctorAppointments and updateAppointment call, so
     * it refers to the latest loader.
     */
    ProgressHudDialog loadingDialog;
    private LinearLayout backLayout, topbarLayout, dateLayout, previousDateLayout, nextDateLayout;
    private RecyclerView appointmentsList;
    private MyTextView_Regular docNameTitle, selectedDateView;
    private String doctorId = "";
    private String doctorName = "";
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManager;
    List<Slot> appointments = new ArrayList<>();
    /**
     * Package-private, starts empty and is read by showConfirmationDialog for the message text.
     */
    String appointmentDate = "";
    /**
     * The day being browsed; initCalendar sets it to the current moment and the day buttons move
     * it one DATE at a time, deriving queryDate and the label again after each move.
     */
    private Calendar calendar;
    private SimpleDateFormat displayFormat;
    /**
     * Gives queryDate as yyyy-MM-dd, while displayFormat gives the dd MMM, yyyy label; both use
     * the default locale.
     */
    private SimpleDateFormat queryFormat;
    private String queryDate = "";

    /**
     * setButton2 fills the dialog's negative button slot; the Ok listener receives this screen.
     */
    final void showConfirmationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(New_Doc_WeekView_Screen.this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirmation!");
        alertDialog.setMessage("Your Appointment has been fixed with Doctor " + this.doctorName + " on " + this.appointmentDate);
        alertDialog.setButton2("Ok", new NewDocWeekViewFinishClickListener(this));
        alertDialog.show();
    }

    /**
     * setButton2 puts Login in the negative button slot and setButton puts Cancel in the positive
     * one; both listeners receive this screen.
     */
    private void showLoginAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(New_Doc_WeekView_Screen.this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Please login to use this feature.");
        alertDialog.setButton2("Login", new LoginRedirectListener(this));
        alertDialog.setButton("Cancel", new WeekViewDismissListener(this));
        alertDialog.show();
    }

    /**
     * No upper bound applies: each press moves one day forward, formats the label and queryDate
     * from the new day and fetches when online.
     */
    private void showNextDay() {
        calendar.add(Calendar.DATE, 1);
        String displayDate = displayFormat.format(calendar.getTime());
        queryDate = queryFormat.format(calendar.getTime());
        selectedDateView.setText(displayDate);

        if (AppUtils.isNetworkAvailable(New_Doc_WeekView_Screen.this)) {
            fetchDoctorAppointments(queryDate);
        } else {
            // Offline, the step is undone so the label keeps naming the day whose slots are shown.
            calendar.add(Calendar.DATE, -1);
            queryDate = queryFormat.format(calendar.getTime());
            selectedDateView.setText(displayFormat.format(calendar.getTime()));
            SnackbarManager.show(Snackbar.with(New_Doc_WeekView_Screen.this).text(R.string.Internet_error));
        }
    }

    /**
     * Compares whole days by formatting both dates as yyyy-MM-dd and parsing them back, which
     * drops the time of day; previousDate holds today and nextDate the candidate day.
     */
    private void showPreviousDay() {
        try {
            SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd");
            calendar.add(Calendar.DATE, -1);
            String previousDate = formatter3.format(Calendar.getInstance().getTime());
            String nextDate = formatter3.format(calendar.getTime());
            Date date1 = formatter3.parse(previousDate);
            Date date2 = formatter3.parse(nextDate);
            // Only strictly earlier days are refused. On today, a press makes the candidate
            // yesterday, so the snackbar shows and add(+1) returns to today. On tomorrow, the
            // candidate equals today, is not before it, and loads.
            if (date2.before(date1)) {
                SnackbarManager.show(Snackbar.with(New_Doc_WeekView_Screen.this).text("Can't Schedule Appointment for previous date."));
                calendar.add(Calendar.DATE, 1);
            } else {
                String displayDate = displayFormat.format(calendar.getTime());
                queryDate = queryFormat.format(calendar.getTime());
                selectedDateView.setText(displayDate);

                if (AppUtils.isNetworkAvailable(New_Doc_WeekView_Screen.this)) {
                    fetchDoctorAppointments(queryDate);
                } else {
                    // Offline, the step is undone so the label keeps naming the day whose slots are shown.
                    calendar.add(Calendar.DATE, 1);
                    queryDate = queryFormat.format(calendar.getTime());
                    selectedDateView.setText(displayFormat.format(calendar.getTime()));
                    SnackbarManager.show(Snackbar.with(New_Doc_WeekView_Screen.this).text(R.string.Internet_error));
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Must run before setClickListeners, which attaches to the layouts found here, and before
     * onCreate's first fetch, which uses the queryDate set by initCalendar.
     */
    private void initViews() {
        instance = this;
        dateLayout = (LinearLayout) findViewById(R.id.LinearLayout_DateLayout);
        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        previousDateLayout = (LinearLayout) findViewById(R.id.LinearLayout_PreviousDate);
        nextDateLayout = (LinearLayout) findViewById(R.id.LinearLayout_NextDate);
        underlineLayout = (LinearLayout) findViewById(R.id.LinearLayout_Underline);
        topLayout = (LinearLayout) findViewById(R.id.LinearLayout_TopLay);
        docNameTitle = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        selectedDateView = (MyTextView_Regular) findViewById(R.id.MyTextView_selectedDate);
        errorMsgView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
        appointmentsList = (RecyclerView) findViewById(R.id.RecyclerView_Appointments);

        // accentColor is inherited from Base_Activity; this step needs topbarLayout and dateLayout
        // already found.
        applyColors();

        appointmentsList.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so the three-column grid fits the
        // layoutManager field.
        layoutManager = new GridLayoutManager(New_Doc_WeekView_Screen.this, 3);
        appointmentsList.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // ID feeds the slot request and both local queries; Name fills the title and the
        // confirmation message, while the popup reads the name from the database instead.
        doctorId = intent.getStringExtra("ID");
        doctorName = intent.getStringExtra("Name");
        docNameTitle.setText(doctorName);

        initCalendar(selectedDateView);
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(New_Doc_WeekView_Screen.this);
        previousDateLayout.setOnClickListener(New_Doc_WeekView_Screen.this);
        nextDateLayout.setOnClickListener(New_Doc_WeekView_Screen.this);
    }

    private void applyColors() {
        topbarLayout.setBackgroundColor(accentColor);
        dateLayout.setBackgroundColor(accentColor);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so destroying an older screen after a newer one
        // set instance leaves the newer reference in place.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same transition as the back layout in onClick, so both ways out animate alike.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    //LOADER LISTENER
    @Override
    public void onCancel(DialogInterface dialog) {
        // Each request replaces loadingDialog, so this dismisses only the most recent loader.
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view == previousDateLayout) {
            showPreviousDay();
        } else if (view == nextDateLayout) {
            showNextDay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must come before both the listener setup and the fetch below.
        initViews();
        setClickListeners();
        AppUtils.setupActivity(New_Doc_WeekView_Screen.this);

        if (AppUtils.isNetworkAvailable(New_Doc_WeekView_Screen.this)) {
            // Offline, no request is sent and the label still names today.
            fetchDoctorAppointments(queryDate);
        } else {
            SnackbarManager.show(Snackbar.with(New_Doc_WeekView_Screen.this).text(R.string.Internet_error));
        }
    }

    // Static entry point to updateAppointment for helper classes.
    static void runUpdateAppointment(New_Doc_WeekView_Screen screen, String appointmentId) {
        screen.updateAppointment(appointmentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new__doc__week_view__screen;
    }

    final void loadAppointmentsForDay(String day) {
        new ArrayList<>();
        // sqlEscapeString wraps each value in single quotes and doubles any quote inside it, so an
        // id of 12 becomes '12'; String.valueOf turns a null value into the text null before
        // quoting.
        String query = "select * from org_doctor_schedule where doctor_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(doctorId)) + " and day=" + DatabaseUtils.sqlEscapeString(String.valueOf(day));
        List<Slot> list = this.database.querySchedules(query);
        // Both branches install a fresh adapter over the result, so an empty day clears the
        // previous slots; only the visibility of the error message and of the header rows differs.
        if (list.size() > 0) {
            this.adapter = new WeekViewAdapter(New_Doc_WeekView_Screen.this, list);
            this.appointmentsList.setAdapter(this.adapter);
            this.errorMsgView.setVisibility(View.GONE);
            underlineLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);

        } else {
            this.adapter = new WeekViewAdapter(New_Doc_WeekView_Screen.this, list);
            this.appointmentsList.setAdapter(this.adapter);
            this.errorMsgView.setVisibility(View.VISIBLE);
            this.underlineLayout.setVisibility(View.GONE);
            this.topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Doctor details come from the local org_doctor_master table, not from the intent, so the
     * popup's name can differ from the Name extra shown in the title.
     */
    private void showBookingPopup(final String startTime, final String endTime, final String id) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.book_appointment_popup);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.setCancelable(true);
        // The back key cancels the popup; a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);

        CircularImageView userPicView = (CircularImageView) dialog.findViewById(R.id.circularImageView_UserPic);
        TextView docNameView = (MyTextView_Bold) dialog.findViewById(R.id.MyTextView_Bold_DocName);
        TextView phoneView = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_PhoneNo);
        TextView dateView = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Date);
        TextView startTimeView = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_StartTime);
        TextView endTimeView = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_EndTime);
        Button cancelButton = (Button) dialog.findViewById(R.id.Button_Cancel);
        Button bookButton = (Button) dialog.findViewById(R.id.Button_Book);

        String query = "SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,doctor_image_url,doctor_languages,doctor_full_description from org_doctor_master where doctor_id=" + DatabaseUtils.sqlEscapeString(doctorId.trim());
        String details = database.row(query);

        // Counting the select list from 1, fields 1, 3 and 7 are doctor_name, doctor_phone_no and
        // doctor_image_url; the local doctorName hides the field of the same name.
        String doctorName = AppUtils.getField(details, "~", 1);
        String phoneNo = AppUtils.getField(details, "~", 3);
        String imageURL = AppUtils.getField(details, "~", 7);

        docNameView.setText(doctorName);
        phoneView.setText(phoneNo);
        // startTime supplies both the date line and the start time; both formatters expect the MMM
        // dd,yyyy h:mm a form and return an empty string when parsing fails.
        dateView.setText(formatDate(startTime));
        startTimeView.setText(formatTime(startTime));
        endTimeView.setText(formatTime(endTime));

        try {
            // The same drawable serves as the placeholder while loading and as the fallback when
            // the image URL fails.
            Glide.with(New_Doc_WeekView_Screen.this).load(imageURL).placeholder(R.drawable.doc_error_image).error(R.drawable.doc_error_image).into(userPicView);
        } catch (Exception e) {
        }

        cancelButton.setOnClickListener(new Dialog_Dismiss_Listener(this,dialog));
        // The book listener receives the dialog, the converted start time and the slot id.
        bookButton.setOnClickListener(new NewDocWeekViewSelectClickListener(this,dialog,startTime,id));
        dialog.show();
    }

    /**
     * Parses MMM dd,yyyy h:mm a in the default locale and keeps only h:mm a, so a slot at 9:30 AM
     * yields 9:30 AM; a ParseException is printed and an empty string returned.
     */
    private String formatTime(String timestamp) {
        String fDate = "";
        DateFormat inputFormat = new SimpleDateFormat("MMM dd,yyyy h:mm a");
        DateFormat outputFormat = new SimpleDateFormat("h:mm a");
        try {
            fDate = outputFormat.format(inputFormat.parse(timestamp));
            System.out.println(fDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fDate;
    }

    /**
     * Only doctorId goes into the request; date travels with WeekScheduleCallback. Each call
     * replaces loadingDialog with a new loader.
     */
    final void fetchDoctorAppointments(String date) {
        loadingDialog = ProgressHudDialog.create(New_Doc_WeekView_Screen.this, true, false, this);
        // The session token is passed to fetchSlots as a separate argument, beside the request
        // body.
        String sessionId = SessionPrefs.getSessionToken(New_Doc_WeekView_Screen.this);
        SlotRequest slotRequest = new SlotRequest();
        slotRequest.setEnvironment(AppUtils.environment);
        slotRequest.setProcessId("getDoctorAppointments");
        SlotRequestData srd = new SlotRequestData();
        srd.setDoctorId(doctorId);

        slotRequest.setData(srd);
        Call<SlotResponse> call = ApiClient.getApiService().fetchSlots(slotRequest, sessionId);
        call.enqueue(new WeekScheduleCallback(this,date));
    }

    void updateAppointment(String appointmentId) {
        loadingDialog = ProgressHudDialog.create(New_Doc_WeekView_Screen.this, true, false, this);
        // AppUtils.patientId is a shared cache: it is read from SessionPrefs only while empty, so
        // a value already set elsewhere is sent as it is.
        if (AppUtils.patientId.length() == 0) {
            AppUtils.patientId = SessionPrefs.getPatientId(New_Doc_WeekView_Screen.this);
        }
        String sessionId = SessionPrefs.getSessionToken(New_Doc_WeekView_Screen.this);
        AppointmentRequest request = new AppointmentRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("updateAppointment");
        AppointmentData data = new AppointmentData();
        data.setPatientId(AppUtils.patientId);
        data.setAppointmentId(appointmentId);
        request.setDataJson(data);

        Call<AppointmentResponse> call = ApiClient.getApiService().updateAppointment(request, sessionId);
        // The callback also receives the appointment id.
        call.enqueue(new NewDocWeekViewCallback(this,appointmentId));
    }

    @Override
    public void onBookRequested(String available, String id, String startDate, String endDate) {
        // "N" in any case means the slot is taken: a snackbar shows and neither the login check
        // nor the popup runs; any other value continues.
        if (available.equalsIgnoreCase("N")) {
            SnackbarManager.show(Snackbar.with(New_Doc_WeekView_Screen.this).text("Appointment already booked."));
            return;
        }
        String patientId = SessionPrefs.getPatientId(New_Doc_WeekView_Screen.this);
        // A null and an empty stored patient id both count as logged out.
        if (patientId == null || patientId.equalsIgnoreCase("")) {
            showLoginAlert();
        } else {
            // showBookingPopup parses "MMM dd,yyyy h:mm a", so AppUtils.convertDate must produce
            // that form or the popup's date and times come out blank.
            showBookingPopup(AppUtils.convertDate(startDate), AppUtils.convertDate(endDate), id);
        }
    }

    /**
     * The calendar keeps the current time of day; only the date matters here, because both formats
     * print dates only.
     */
    private void initCalendar(TextView dateView) {
        calendar = Calendar.getInstance();
        displayFormat = new SimpleDateFormat("dd MMM, yyyy");
        queryFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The label and queryDate are taken from the same calendar instant here and after each day
        // change, so they name the same day.
        String displayDate = displayFormat.format(calendar.getTime());
        queryDate = queryFormat.format(calendar.getTime());

        dateView.setText(displayDate);
    }

    /**
     * Same parsing as formatTime but keeps MMM dd,yyyy and drops the time; a failed parse yields
     * an empty string.
     */
    private String formatDate(String timestamp) {
        String fDate = "";
        DateFormat inputFormat = new SimpleDateFormat("MMM dd,yyyy h:mm a");
        DateFormat outputFormat = new SimpleDateFormat("MMM dd,yyyy");
        try {
            fDate = outputFormat.format(inputFormat.parse(timestamp));
            System.out.println(fDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fDate;
    }
}
