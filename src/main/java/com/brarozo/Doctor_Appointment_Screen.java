/*
 * Shows one doctor's details and that doctor's slots for a chosen day, and handles booking,
 * rescheduling and updating appointments through API calls. onCreate reads the doctor from the
 * starting Intent, builds the views, computes today's date and requests that day's slots; a later
 * date picked in the calendar is handled by DoctorDateSelectListener. onBookRequested opens a
 * registered-user or a guest popup, depending on the stored patient id. The popup buttons are
 * wired to separate listener classes built with this screen, which share its package-visible
 * fields such as loadingDialog, popupDialog, startTime and the static instance.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.RoundedImageView.RoundedImageView;
import Common.onelinecalendar.OneLineCalendarView;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScheduleAdapter;
import app.ApiClient;
import app.appointment.AppointmentRequest;
import app.patient6.PatientData;
import app.patient6.PatientRequest;
import app.slot.Slot;
import app.slot.SlotRequest;
import app.slot.SlotRequestData;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import listeners.RequestCompleteListener;
import app.database.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Doctor_Appointment_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener, RequestCompleteListener {

    /**
     * Current day in request form (yyyy-MM-dd), set by initDates and used by onCreate for the
     * first slot load; it stays empty until initDates runs.
     */
    private String today = "";
    List<Slot> appointments = new ArrayList<>();
    /**
     * Appointment start read by setReminder for both the alarm text and the trigger time, so it
     * must be filled before setReminder is called.
     */
    String startTime = "";
    /**
     * Comes from the "ID" extra in initViews. It keys the slot API request and the local doctor
     * and schedule queries.
     */
    private String doctorId = "";
    private String doctorName = "";
    private String doctorTel = "";
    private String doctorQual = "";
    private String doctorImg = "";

    private RoundedImageView userPicView;
    private MyTextView_Bold docNameView;
    private MyTextView_Regular eduView, telView;
    private RecyclerView.Adapter scheduleAdapter;
    /**
     * Replaced by a new HUD in loadAppointments, updateAppointment and bookAsGuest, and dismissed
     * by onCancel when the user cancels it.
     */
    Common.ProgressHudDialog loadingDialog;

    /**
     * Assigned in initViews, so it holds the most recently created instance of this screen, and
     * cleared in onDestroy.
     */
    public static Doctor_Appointment_Screen instance;
    private OneLineCalendarView calendarView;
    private LinearLayoutManager layoutManager;
    private RecyclerView appointmentsView;
    private LinearLayout backLayout, topBarLayout;
    MyTextView_Regular errorMessageView;
    private ImageView phoneIcon, docIcon;
    private SimpleDateFormat displayFormat;
    String bookedFlag = "No";
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Reloaded from SessionPrefs on every book request. While it is true, onBookRequested opens no
     * popup at all.
     */
    private boolean isBlocked = false;
    /**
     * showBookPopup and showGuestPopup each dismiss a popup that is showing before they create a
     * new one, so their popups never stack.
     */
    Dialog popupDialog;
    SimpleDateFormat dateFormat, displayDateFormat, apiDateFormat;
    /**
     * Set when the starting Intent has a "resechdule" extra, whatever its value. Within the shown
     * code it only changes the book button's label.
     */
    boolean reschedule = false;
    /**
     * Filled from the "cancel_id" extra through AppUtils.nullSafe, so an extra that is present but
     * null does not reach this field as null.
     */
    String cancelId = "";
    /**
     * currentDate is captured once in initDates and is the default date of birth in the guest
     * popup. selectedDate is reset to now each time that popup opens.
     */
    Calendar currentDate, selectedDate;
    /**
     * Replaced with a new DateSetListener on every setDatePicker call.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Date of birth in request form (yyyy-MM-dd); showGuestPopup sets it to currentDate.
     */
    String apiDate = "";

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points at this screen, so a newer screen's
        // reference survives an older one being destroyed.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing animation is the same pair of animations used when the back layout is
        // tapped.
        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The activity is passed as the last argument of ProgressHudDialog.create, so cancelling a
        // HUD ends here and dismisses the current loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {

        // Only the back layout is registered with this listener, so the other views never reach
        // this method.
        if (view == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must come first, because initListeners attaches listeners to the views it
        // finds.
        initViews();
        initListeners();
        AppUtils.setupActivity(Doctor_Appointment_Screen.this);


        // initDates has to run before the load, since it fills today, and today is the date
        // requested here.
        initDates();
        //Method used to get an appointments on a date
        if (AppUtils.isNetworkAvailable(Doctor_Appointment_Screen.this)) {
            loadAppointments(today);
        } else {
            // Without a network connection, no slot request is sent and only a snackbar is shown.
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.new__doc_appointment;
    }

    /**
     * Confirmation management in appointment
     */
    final void showConfirmation() {
        AlertDialog alertDialog;

        alertDialog = new AlertDialog.Builder(Doctor_Appointment_Screen.this).create();

        // Only the Ok button runs AppointmentExitListener; backing out of the dialog closes it
        // without running it.
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirmation!");
        alertDialog.setMessage("Your appointment has been booked with Doctor " + doctorName + ", Please come 10 minutes early for you appointment and bring along your emirates id card.");
        alertDialog.setButton2("Ok", new AppointmentExitListener(this));


        alertDialog.show();


    }

    /**
     * Schedules a reminder alarm for the appointment start time
     */
    final void setReminder() {
        // Builds the reminder text from the doctor's name and the raw startTime string.
        String message = "You have an Appointment with " + doctorName + " at " + startTime;
        long timeInMillis = AppUtils.toMillis(startTime);
        String date = AppUtils.getDate(startTime);

        // The alarm id is derived from the date part of startTime. It serves both as the
        // PendingIntent request code and as the "UNIQUE" extra.
        int alarmID = AppUtils.getAlarmId(date);
        String triggerTime = String.valueOf(0);
        // The patient id travels to MyReceiver under the "ID" extra.
        String task = SessionPrefs.getPatientId(Doctor_Appointment_Screen.this);
        Intent reminderIntent = new Intent(Doctor_Appointment_Screen.this, MyReceiver.class);
        reminderIntent.putExtra("UNIQUE", alarmID);
        reminderIntent.putExtra("UNIQUEMsg", message);
        reminderIntent.putExtra("ID", task);
        reminderIntent.putExtra("Date", date);
        reminderIntent.putExtra("triggerTime", triggerTime);
        reminderIntent.putExtra("End_date", date);


        // Broadcasts that share an alarmID resolve to the same PendingIntent, so a later alarm for
        // that id replaces the earlier one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(Doctor_Appointment_Screen.this, alarmID, reminderIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // On API 23 and up the exact alarm also fires in Doze. On 19 to 22, setExact is needed
        // because set became inexact there. Below 19, set is already exact.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        }
    }

    /**
     * Initialisation of views
     */
    private void initViews() {
        // Published before any view lookup, so listener classes can reach the screen through the
        // static field from here on.
        instance = this;

        phoneIcon = (ImageView) findViewById(R.id.ImageView_phone);
        docIcon = (ImageView) findViewById(R.id.ImageView_doc);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        userPicView = (RoundedImageView) findViewById(R.id.RoundedImageView_UserPic);
        errorMessageView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
        eduView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Doc_Edu);
        telView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Doc_Tel);
        docNameView = (MyTextView_Bold) findViewById(R.id.MyTextView_Bold_DocName);
        calendarView = (OneLineCalendarView) findViewById(R.id.calendar_view);
        appointmentsView = (RecyclerView) findViewById(R.id.RecyclerView_Appointments);

        applyTheme();

        appointmentsView.setHasFixedSize(true);
        // A grid with a span count of 1 lays the slots out as a single vertical column.
        layoutManager = new GridLayoutManager(Doctor_Appointment_Screen.this, 1);
        appointmentsView.setLayoutManager(layoutManager);


        //Retrieving values passed in intents
        Intent intent = getIntent();
        // Extras are read by key; a missing key leaves the field null.
        doctorId = intent.getStringExtra("ID");
        doctorName = intent.getStringExtra("Name");
        doctorQual = intent.getStringExtra("Qual");
        doctorTel = intent.getStringExtra("Tel");
        doctorImg = intent.getStringExtra("Img");
        // Only the presence of the key is checked, not its value.
        if (intent.hasExtra("resechdule")) {
            reschedule = true;
        }
        //for cancellation of appointment
        if (intent.hasExtra("cancel_id")) {
            cancelId = AppUtils.nullSafe(getIntent().getStringExtra("cancel_id"));
        }

        //shifting values in view
        eduView.setText(doctorQual.trim());
        // The Qual, Tel and Name extras are trimmed with no null check, so the starting Intent
        // must carry all three.
        telView.setText(doctorTel.trim());
        docNameView.setText(doctorName.trim());
        // Any exception from Glide is ignored, so the screen still opens with the placeholder or
        // without an image.
        try{
            Glide.with(this).load(doctorImg.trim())
                    .placeholder(R.drawable.doc_error_image).error(R.drawable.doc_error_image)
                    .into(userPicView);
        }
        catch (Exception e){}


    }

    /**
     * Initialization of listeners
     */
    private void initListeners() {
        backLayout.setOnClickListener(this);

        //Calendar view click listeners
        calendarView.setOnDateClickListener(new DoctorDateSelectListener(this));
    }

    /**
     * Applying theme on views
     */
    private void applyTheme() {
        // accentColor and colorSecondary are inherited from Base_Activity, which supplies the
        // theme colours used across this screen.
        topBarLayout.setBackgroundColor(accentColor);
        phoneIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
        docIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * Date formatting
     */
    private void initDates() {


        // Both formats use the device's default locale. dateFormat produces the form sent to the
        // slot API.
        currentDate = Calendar.getInstance();
        displayFormat = new SimpleDateFormat("dd MMM, yyyy");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String selectedDateStr = displayFormat.format(currentDate.getTime());
        // For example, a day formatted with "yyyy-MM-dd" gives a four-digit year, then a two-digit
        // month and day, joined by dashes.
        today = dateFormat.format(currentDate.getTime());
    }


    /**
     * Showing pop up for booking or rescheduling appointment as a registered user
     * @param startDate
     * @param endDate
     * @param cancelId
     */
    private void showBookPopup(String startDate, String endDate, String cancelId) {
        // Closing the old popup first keeps only one booking dialog on screen.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(Doctor_Appointment_Screen.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the rounded layout show through; the dialog wraps
        // its content and is centred vertically.
        popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupDialog.setContentView(R.layout.book_appointment_popup);
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        popupDialog.setCancelable(true);
        // The back key cancels the popup, but a touch outside it does not.
        popupDialog.setCanceledOnTouchOutside(false);
        //initialization of views
        CircularImageView circularImageView = (CircularImageView) popupDialog.findViewById(R.id.circularImageView_UserPic);
        MyTextView_Bold docName = (MyTextView_Bold) popupDialog.findViewById(R.id.MyTextView_Bold_DocName);
        MyTextView_Regular phoneNo = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_PhoneNo);
        MyTextView_Regular date = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_Date);
        MyTextView_Regular startTime = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_StartTime);
        MyTextView_Regular to = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_TO);
        MyTextView_Regular endTime = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_EndTime);
        Button cancel = (Button) popupDialog.findViewById(R.id.Button_Cancel);
        ImageView calender = (ImageView) popupDialog.findViewById(R.id.ImageView_calander);
        LinearLayout datesLay = (LinearLayout) popupDialog.findViewById(R.id.LinearLayout_DatesLay);
        Button book = (Button) popupDialog.findViewById(R.id.Button_Book);

        calender.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);

        /**
         * Code for book button background color
         */
        //--------------------------------------
        Drawable normalDrawable = AppCompatResources.getDrawable(this, R.drawable.date_rounded_back);
        // The drawable is wrapped before tinting, so the tint applies on older API levels as well.
        final Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
        DrawableCompat.setTint(wrapDrawable, lightThemeColor);
        datesLay.setBackground(wrapDrawable);

        Drawable unwrappedDrawable = AppCompatResources.getDrawable(this, R.drawable.confirm_button_back);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, darkThemeColor);
        book.setBackground(wrappedDrawable);
        //---------------------------------------

        if (reschedule) {
            // When rescheduling, the same popup is reused, with only the button label changed.
            book.setText(getString(R.string.Reschedule));
        }

        // The doctor's row is read from the local table. The id is trimmed and quoted with
        // sqlEscapeString before being joined into the query.
        String doctorRecord = database.row("SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,doctor_image_url,doctor_languages,doctor_full_description,doctor_languages from org_doctor_master where doctor_id" + "=" + DatabaseUtils.sqlEscapeString(doctorId.trim()));
        // The row comes back as "~"-separated text. Positions 1, 3 and 7 line up with doctor_name,
        // doctor_phone_no and doctor_image_url in the select list when counted from 1.
        String doctorNames = AppUtils.getField(doctorRecord, "~", 1);
        String phoneNos = AppUtils.getField(doctorRecord, "~", 3);
        String doctorImages = AppUtils.getField(doctorRecord, "~", 7);

        docName.setText(doctorNames);
        phoneNo.setText(phoneNos);
        // formatDate and formatTime parse with "MMM dd,yyyy hh:mm a", so startDate must arrive in
        // that form; otherwise both lines show an empty string.
        date.setText(formatDate(startDate));
        startTime.setText(formatTime(startDate));

        // A null or blank end time hides both the end time and the "to" label, leaving only the
        // start.
        if (endDate == null || endDate.trim().equalsIgnoreCase("")) {
            endTime.setVisibility(View.GONE);
            to.setVisibility(View.GONE);

        } else {
            endTime.setVisibility(View.VISIBLE);
            to.setVisibility(View.VISIBLE);
            endTime.setText(formatTime(endDate));
        }

        try{

            Glide.with(this).load(doctorImages)
                    .placeholder(R.drawable.doc_error_image).error(R.drawable.doc_error_image)
                    .into(circularImageView);
        }
        catch (Exception e){}

        cancel.setOnClickListener(new DoctorAppointmentDismissListener(this));
        // The book button's listener gets the start date and the id passed in as cancelId.
        book.setOnClickListener(new DoctorSlotClickListener(this, startDate, cancelId));
        popupDialog.show();
    }

    
    /**
     * Showing pop up for booking or rescheduling appointment as guest user
     * @param startDate
     * @param endDate
     * @param cancelId
     */
    private void showGuestPopup(String startDate, String endDate, String cancelId) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupDialog.setContentView(R.layout.guest_book_appt_lay);
        // Unlike the registered-user popup, this dialog fills the whole window.
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(false);

        CircularImageView circularImageView = (CircularImageView) popupDialog.findViewById(R.id.circularImageView_UserPic);
        EditText name = (EditText) popupDialog.findViewById(R.id.EditText_Name);
        EditText mobile = (EditText) popupDialog.findViewById(R.id.EditText_Mobile);
        EditText emailId = (EditText) popupDialog.findViewById(R.id.EditText_EmailId);
        ToggleSwitch accountButton = (ToggleSwitch) popupDialog.findViewById(R.id.ToggleSwitch_Button);
        final MyTextView_Regular dob = (MyTextView_Regular) popupDialog.findViewById(R.id.MyTextView_Regular_DOB);
        Button cancel = (Button) popupDialog.findViewById(R.id.Button_Cancel);
        Button book = (Button) popupDialog.findViewById(R.id.Button_Book);
        Button login = (Button) popupDialog.findViewById(R.id.Button_Login);

        //Color assignment to button
        login.setBackgroundColor(darkThemeColor);
        book.setBackgroundColor(darkThemeColor);
        cancel.setBackgroundColor(mediumThemeColor);
        accountButton.setActiveBgColor(positiveButtonColor);
        // The mobile field is prefilled with the phone number stored in the session.
        mobile.setText(SessionPrefs.getPhoneNumber(Doctor_Appointment_Screen.this));

        selectedDate = Calendar.getInstance();
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The date of birth defaults to currentDate from initDates, so initDates must have run
        // before this popup opens.
        dob.setText(displayDateFormat.format(currentDate.getTime()));
        // apiDate holds the same default day in request form, for example a year-month-day string
        // joined by dashes.
        apiDate = apiDateFormat.format(currentDate.getTime());

        cancel.setOnClickListener(new DoctorDialogDismissListener(this));
        login.setOnClickListener(new DoctorLogoutListener(this));
        // The listener receives the input views themselves, along with startDate and cancelId,
        // rather than their current text.
        book.setOnClickListener(new AppointmentSubmitListener(this, name, mobile, emailId, dob, startDate, cancelId));
        // Tapping the date-of-birth text is handled by DobClickListener, which is given the text
        // view to update.
        dob.setOnClickListener(new DobClickListener(this, dob));
        accountButton.setOnToggleSwitchChangeListener(new ToggleSwitchListener(this));
        popupDialog.show();
    }
    
    //Method used for retrieving appointments of a doctor
    final void loadAppointments(String date) {


        // A new HUD replaces loadingDialog for each load. DoctorScheduleCallback receives the
        // date so the result can be tied to the day requested.
        loadingDialog = ProgressHudDialog.create(this, true, false, this);

        String sessionId = SessionPrefs.getSessionToken(Doctor_Appointment_Screen.this);
        // The request asks the "getDoctorAppointmentsV2" process for this doctor's slots on the
        // given date.
        SlotRequest slotRequest = new SlotRequest();
        slotRequest.setEnvironment(AppUtils.environment);
        slotRequest.setProcessId("getDoctorAppointmentsV2");
        SlotRequestData slotRequestData = new SlotRequestData();
        slotRequestData.setDoctorId(doctorId);
        slotRequestData.setApptDate(date);
        slotRequest.setData(slotRequestData);

        // The call runs asynchronously, and DoctorScheduleCallback handles the reply. This method
        // returns as soon as the call is queued.
        ApiClient.getApiService().fetchSlots(slotRequest, sessionId).enqueue(new DoctorScheduleCallback(this, date));
    }

    final void loadSchedule(String date) {

        // Both the doctor id and the day are quoted with sqlEscapeString before being joined into
        // the local schedule query.
        List<Slot> slots = database.querySchedules("select * from org_doctor_schedule where doctor_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(doctorId)) + " and day=" + DatabaseUtils.sqlEscapeString(String.valueOf(date)));


        // Both branches install a new adapter, so slots from the previous day never stay attached.
        if (slots.size() > 0) {

            scheduleAdapter = new ScheduleAdapter(this, slots);
            appointmentsView.setAdapter(scheduleAdapter);
            errorMessageView.setVisibility(View.GONE);
        } else {
            scheduleAdapter = new ScheduleAdapter(this, slots);
            appointmentsView.setAdapter(scheduleAdapter);
            // With no slots, any views still laid out are cleared and the error message is shown
            // in their place.
            appointmentsView.removeAllViewsInLayout();
            errorMessageView.setVisibility(View.VISIBLE);
        }
    }

    // Static accessor for the setDatePicker method
    static void access$5000(Doctor_Appointment_Screen screen, MyTextView_Regular regular) {
        // Forwards to setDatePicker on the given screen.
        screen.setDatePicker(regular);
    }

    /**
     * @param appointmentId method used for rescheduling an appointment
     * @param newDate
     */
    final void reschedule(String appointmentId, String newDate) {
        // The patient id is cached in AppUtils.patientId and loaded from SessionPrefs only while
        // the cache is empty.
        if (AppUtils.patientId.length() == 0) {
            AppUtils.patientId = SessionPrefs.getPatientId(Doctor_Appointment_Screen.this);
        }
        String patientId = AppUtils.patientId;

        String slot = AppUtils.getField(newDate, "~", 1);

        String sessionId = SessionPrefs.getSessionToken(Doctor_Appointment_Screen.this);
        app.appointment.request.AppointmentRequest appointmentRequest = new app.appointment.request.AppointmentRequest();


        /**
         * setting parameters for API call
         */
        app.appointment.request.AppointmentData appointmentData = new app.appointment.request.AppointmentData();
        // The full newDate string is sent as the reschedule date, and the id of the appointment
        // being moved is sent with it.
        appointmentData.setAppointmentId(appointmentId);
        appointmentData.setRescheduleDate(newDate);
        appointmentData.setPatientId(patientId);
        appointmentRequest.setData(appointmentData);
        appointmentRequest.setEnvironment(AppUtils.environment);
        // The request is named by the "reschedule_patient_appt" process id.
        appointmentRequest.setProcessId("reschedule_patient_appt");

        Gson gson = new Gson();
        String json = gson.toJson(appointmentRequest);
        // DoctorAppointmentCallback2 receives the appointment id and the new date along with the
        // screen.
        ApiClient.getApiService().rescheduleAppointment(appointmentRequest, sessionId).enqueue(new DoctorAppointmentCallback2(this, appointmentId, newDate));

    }
    
    void setDatePicker(final MyTextView_Regular dob) {

        // Only stores the listener; no picker is shown by this method.
        dateSetListener = new DateSetListener(this, dob);

    }

    // Static accessor for the updateAppointment method
    static void access$2700(Doctor_Appointment_Screen screen, String s) {
        // Forwards to updateAppointment on the given screen.
        screen.updateAppointment(s);
    }

    
    /**
     * @param cancelId id of the appointment to update
     */
    void updateAppointment(final String cancelId) {


        loadingDialog = ProgressHudDialog.create(this, true, false, this);

        // As in reschedule, the cached patient id is filled from SessionPrefs when it is empty.
        if (AppUtils.patientId.length() == 0) {
            AppUtils.patientId = SessionPrefs.getPatientId(this);
        }

        String sessionId = SessionPrefs.getSessionToken(Doctor_Appointment_Screen.this);
        AppointmentRequest appointmentRequest = new AppointmentRequest();
        appointmentRequest.setEnvironment(AppUtils.environment);
        appointmentRequest.setProcessId("updateAppointment");
        app.appointment.AppointmentData appointmentData = new app.appointment.AppointmentData();
        appointmentData.setPatientId(AppUtils.patientId);
        appointmentData.setAppointmentId(cancelId);

        // The request carries the patient id and the appointment id under the "updateAppointment"
        // process.
        appointmentRequest.setDataJson(appointmentData);
        // AppointmentUpdateResponse receives the same id that was sent.
        ApiClient.getApiService().updateAppointment(appointmentRequest, sessionId).enqueue(new AppointmentUpdateResponse(this, cancelId));

    }

    @Override
    public void onBookRequested(String status, String slot, String startDate, String endDate) {

        // A status of "N", in any letter case, means the slot is taken; any other status goes on
        // to booking.
        if (status.equalsIgnoreCase("N")) {

            SnackbarManager.show(Snackbar.with(Doctor_Appointment_Screen.this).text("Appointment already booked."));

        } else {

            String patientId = SessionPrefs.getPatientId(Doctor_Appointment_Screen.this);
            isBlocked = SessionPrefs.isBlocked(Doctor_Appointment_Screen.this);

            // A null patient id or a blocked user ends the request silently, with no popup and no
            // message.
            if (patientId != null && !isBlocked) {
                // An empty patient id is treated as a guest, who gets the guest popup; any other
                // id gets the registered-user popup.
                if (patientId.equalsIgnoreCase("")) {
                    // The converted dates go to the popup, while the raw startDate is what
                    // isUpcoming checks.
                    String convertedStartDate = AppUtils.convertDate(startDate);
                    String convertedEndDate = AppUtils.convertDate(endDate);

                    try {

                        // Only a slot that is still upcoming opens a popup. Any exception from the
                        // check or from building the popup is ignored, so nothing is shown.
                        if (AppUtils.isUpcoming(startDate)) {

                            // The slot value is passed in the popup's cancelId parameter.
                            showGuestPopup(convertedStartDate, convertedEndDate, slot);
                        } else {
                            AppUtils.showMessage("Can not book appointment for past date and time.", Doctor_Appointment_Screen.this);
                        }

                    } catch (Exception e) {
                    }
                }


                else {
                    // Same conversion and upcoming check as the guest branch, but this branch
                    // opens the registered-user popup.
                    String convertedStartDate = AppUtils.convertDate(startDate);
                    String convertedEndDate = AppUtils.convertDate(endDate);

                    try {

                        if (AppUtils.isUpcoming(startDate)) {

                            showBookPopup(convertedStartDate, convertedEndDate, slot);
                        } else {
                            AppUtils.showMessage("Can not book appointment for past date and time.", Doctor_Appointment_Screen.this);
                        }

                    } catch (Exception e) {
                    }

                }
            }

        }
    }

    /**
     * @param name
     * @param mobileNo
     * @param preference
     * @param emailId
     * @param dob method used for booking appointment as guest user
     */
    final void bookAsGuest(String name, String mobileNo, String preference, String emailId, String dob, String slot) {
        // A new HUD replaces loadingDialog before the guest booking request is sent.
        loadingDialog = ProgressHudDialog.create(this, true, false, this);
        String sessionId = SessionPrefs.getSessionToken(Doctor_Appointment_Screen.this);


        PatientRequest patientRequest = new PatientRequest();
        patientRequest.setEnvironment(AppUtils.environment);
        patientRequest.setProcessId("book_patient_appointment_guest");
        PatientData patientData = new PatientData();
        // The slot is sent as the app id of the guest booking.
        patientData.setAppId(slot);
        patientData.setPatientPreference(preference);
        patientData.setPatientDob(dob);
        patientData.setPatientMobile(mobileNo);
        patientData.setPatientEmail(emailId);
        patientData.setPatientName(name);
        patientRequest.setDataJson(patientData);

        // DoctorAppointmentCallback receives every value that was sent, along with the screen.
        ApiClient.getApiService().bookGuestAppointment(patientRequest, sessionId).enqueue(new DoctorAppointmentCallback(this, name, mobileNo, preference, emailId, dob, slot));
    }

    /**
     * @param dateTime
     * @return Method for date/time formatting
     */
    private String formatTime(String dateTime) {
        // Parsing uses the device's default locale for month names and the AM/PM marker.
        SimpleDateFormat inFormat = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");
        String goal = "";
        try {
            Date date = inFormat.parse(dateTime);
            // For example, an input whose time part is "09:30 PM" gives "09:30 PM"; the date part
            // is dropped.
            goal = outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns an empty string when parsing fails.
        return goal;
    }

    private String formatDate(String startDate) {
        SimpleDateFormat inFormat = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
        SimpleDateFormat outFormat = new SimpleDateFormat("MMM dd,yyyy");
        String goal = "";
        try {
            Date date = inFormat.parse(startDate);
            // Keeps the date part in the same "MMM dd,yyyy" form and drops the time.
            goal = outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return goal;
    }
}
