/*
 * Shows one doctor's appointment slots in a week calendar and lets a logged-in patient pick a free
 * slot. onCreate reads the doctor id and name from the intent, then loadAppointments fetches the
 * slots. The fetch callback hands them to addEvents, which turns each slot into a coloured event
 * in bookedEvents. WeekView asks onMonthChange for each month it draws and gets back the events
 * that overlap that month. Tapping a free event opens a popup with the doctor's details and the
 * slot times, and updateAppointment sends the patient id and slot id in an updateAppointment
 * request.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import app.ApiClient;
import app.appointment.AppointmentData;
import app.appointment.AppointmentRequest;
import app.slot.Slot;
import app.slot.SlotRequest;
import app.slot.SlotRequestData;
import app.database.SessionPrefs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.alamkanak.weekview.MonthLoader;
import com.nispok.snackbar.Snackbar;
import com.bumptech.glide.Glide;
import com.nispok.snackbar.SnackbarManager;

public class Doc_Week_View_Screen extends Base_Activity
        implements View.OnClickListener, DialogInterface.OnCancelListener, MonthLoader.MonthChangeListener,
        WeekView.EmptyViewClickListener, WeekView.EventClickListener {

    private LinearLayout backButton, topBar;
    private String doctorId = "";
    private String doctorName = "";
    private MyTextView_Regular docNameText;
    private WeekView weekView;
    /**
     * Holds every parsed slot, free and booked alike; only the colour set in addEvents tells them
     * apart.
     */
    private ArrayList<WeekViewEvent> bookedEvents;
    /**
     * Progress dialog of the latest request, created with this activity as its cancel listener so
     * that onCancel can dismiss it.
     */
    ProgressHudDialog loadingDialog;
    List<Slot> appointments = new ArrayList<>();
    /**
     * Read by showConfirmationDialog to put the date into its message.
     */
    String selectedDate = "";

    /**
     * The message uses doctorName and selectedDate as they stand at the time of the call; the Ok
     * button goes to DocWeekViewCloseListener.
     */
    final void showConfirmationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirmation!");
        alertDialog.setMessage("Your Appointment has been fixed with Doctor " + this.doctorName + " on " + this.selectedDate);
        alertDialog.setButton2("Ok", new DocWeekViewCloseListener(this));
        alertDialog.show();
    }

    private void showLoginAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Please login to book your appointment.");
        alertDialog.setButton2("Ok", new DocWeekViewNoOpClickListener(this));
        alertDialog.show();
    }

    /**
     * Needs doctorId, which bindViews sets; AppointmentsCallback2 handles the reply.
     */
    final void loadAppointments() {
        this.loadingDialog = ProgressHudDialog.create(this, true, false, this);
        String sessionToken = SessionPrefs.getSessionToken(this);
        SlotRequest slotRequest = new SlotRequest();
        slotRequest.setEnvironment(AppUtils.environment);
        slotRequest.setProcessId("getDoctorAppointments");
        SlotRequestData slotRequestData = new SlotRequestData();
        slotRequestData.setDoctorId(this.doctorId);
        slotRequest.setData(slotRequestData);
        ApiClient.getApiService()
                .fetchSlots(slotRequest, sessionToken)
                .enqueue(new AppointmentsCallback2(this));
    }

    private void bindViews() {
        this.topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        this.backButton = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        this.docNameText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        this.weekView = (WeekView) findViewById(R.id.weekView);
        applyTopBarTheme();
        // Listeners are set before any events exist; events arrive later and show up through
        // notifyDatasetChanged in addEvents.
        this.weekView.setMonthChangeListener(this);
        this.weekView.setShowDistinctPastFutureColor(true);
        // Opens the calendar scrolled to 8:00.
        this.weekView.goToHour(8.0);
        this.weekView.setEmptyViewClickListener(this);
        this.weekView.setOnEventClickListener(this);
        this.bookedEvents = new ArrayList<>();
        Intent intent = getIntent();
        // doctorId and doctorName come from the intent's "ID" and "Name" extras and must be set
        // before loadAppointments or showBookingPopup reads them.
        this.doctorId = intent.getStringExtra("ID");
        this.doctorName = intent.getStringExtra("Name");
        this.docNameText.setText(this.doctorName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc__week__view__screen;
    }

    private void setClickListeners() {
        this.backButton.setOnClickListener(this);
    }

    private void applyTopBarTheme() {
        this.topBar.setBackgroundColor(accentColor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the slide-out animation plays for this closing activity.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // loadingDialog is always set by loadAppointments or updateAppointment before its dialog
        // can be cancelled.
        this.loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindViews();
        setClickListeners();
        AppUtils.setupActivity(this);
        // Without a network the fetch is skipped, and the calendar stays empty with only a
        // snackbar shown.
        if (AppUtils.isNetworkAvailable(this)) {
            loadAppointments();
        } else
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
    }

    /**
     * year is the full year and month counts from 1, so month - 1 gives Calendar's month counted from
     * 0. The window starts on day 1 at 00:00:00.000.
     */
    private ArrayList<WeekViewEvent> getEventsForMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // monthEnd is a copy, so calendar keeps the start of the month.
        Calendar monthEnd = (Calendar) calendar.clone();
        // getActualMaximum gives the last day of this month, so the end stays inside the month.
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The window ends at 23:59:59 on the last day; the milliseconds stay 0 from the clone.
        monthEnd.set(Calendar.HOUR_OF_DAY, 23);
        monthEnd.set(Calendar.MINUTE, 59);
        monthEnd.set(Calendar.SECOND, 59);
        ArrayList<WeekViewEvent> arrayList = new ArrayList<>();
        for (WeekViewEvent event : this.bookedEvents) {
            // Overlap test: an event is kept when it ends after the month starts and starts before
            // the month ends. So an event from 23:30 on the last day to 00:30 the next day is
            // returned for both months.
            if (event.getEndTime().getTimeInMillis() > calendar.getTimeInMillis() && event.getStartTime().getTimeInMillis() < monthEnd.getTimeInMillis()) {
                arrayList.add(event);
            }
        }
        return arrayList;
    }

    private void showBookingPopup(final String startTime, final String endTime, final String eventId) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.book_appointment_popup);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.setCancelable(false);
        // Tapping outside the popup closes it.
        dialog.setCanceledOnTouchOutside(true);
        CircularImageView circularImageView = (CircularImageView) dialog.findViewById(R.id.circularImageView_UserPic);
        MyTextView_Bold doctorNameText = (MyTextView_Bold) dialog.findViewById(R.id.MyTextView_Bold_DocName);
        MyTextView_Regular phoneText = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_PhoneNo);
        MyTextView_Regular dateText = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Date);
        MyTextView_Regular startTimeText = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_StartTime);
        MyTextView_Regular endTimeText = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_EndTime);
        Button cancelButton = (Button) dialog.findViewById(R.id.Button_Cancel);
        Button bookButton = (Button) dialog.findViewById(R.id.Button_Book);
        // quotes are doubled so the id stays a single SQL literal
        String doctorDetails = this.database.row("SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,doctor_image_url,doctor_languages,doctor_full_description from org_doctor_master where doctor_id='" + this.doctorId.trim().replace("'", "''") + "'");
        // the columns of the row come back joined with "~"
        String separator = "~";
        // Counting from 1, fields 1, 3 and 7 line up with doctor_name, doctor_phone_no and
        // doctor_image_url in the select list.
        String docName = AppUtils.getField(doctorDetails, separator, 1);
        String docPhone = AppUtils.getField(doctorDetails, separator, 3);
        String docImageUrl = AppUtils.getField(doctorDetails, separator, 7);
        doctorNameText.setText(docName);
        phoneText.setText(docPhone);
        // onEventClick formats startTime and endTime as "MMM dd,yyyy hh:mm a", and formatDate and
        // formatTime parse them back.
        dateText.setText(formatDate(startTime));
        startTimeText.setText(formatTime(startTime));
        endTimeText.setText(formatTime(endTime));
        // Glide shows doc_error_image while loading and when the load fails; any exception thrown
        // by the call itself is ignored.
        try {
            Glide.with(this)
                    .load(docImageUrl)
                    .placeholder(R.drawable.doc_error_image)
                    .error(R.drawable.doc_error_image)
                    .into(circularImageView);
        } catch (Exception unused) {
        }
        cancelButton.setOnClickListener(new DocWeekViewDismissClickListener(this, dialog));
        // The book button receives the popup, the displayed start time and the slot id.
        bookButton.setOnClickListener(new DocWeekDialogClickListener(this, dialog, startTime, eventId));
        dialog.show();
    }

    @Override
    public List<WeekViewEvent> onMonthChange(int year, int month) {
        List<WeekViewEvent> arrayList = new ArrayList<>();
        // Builds a fresh list on every call, so WeekView never gets bookedEvents itself.
        arrayList.addAll(getEventsForMonth(year, month));
        return arrayList;
    }

    void updateAppointment(String eventId) {
        // Replaces loadingDialog with a new dialog for this request.
        this.loadingDialog = ProgressHudDialog.create(this, true, false, this);
        // AppUtils.patientId is refilled from SessionPrefs.getPatientId only when empty, so a value already held
        // takes precedence.
        if (AppUtils.patientId.length() == 0) {
            AppUtils.patientId = SessionPrefs.getPatientId(this);
        }
        String sessionToken = SessionPrefs.getSessionToken(this);
        AppointmentRequest appointmentRequest = new AppointmentRequest();
        appointmentRequest.setEnvironment(AppUtils.environment);
        appointmentRequest.setProcessId("updateAppointment");
        AppointmentData appointmentData = new AppointmentData();
        // The slot's event id is sent as the appointment id, and the same id is passed to
        // Doc_Week_View_Callback.
        appointmentData.setPatientId(AppUtils.patientId);
        appointmentData.setAppointmentId(eventId);
        appointmentRequest.setDataJson(appointmentData);
        ApiClient.getApiService()
                .updateAppointment(appointmentRequest, sessionToken)
                .enqueue(new Doc_Week_View_Callback(this, eventId));
    }

    void addEvents(List<Slot> list) {
        Slot slot;
        // An empty list adds nothing and leaves the calendar unchanged.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                slot = list.get(i);
                String id = slot.getId();
                slot.getDoctorId();
                String apptDate = slot.getApptDate();
                String apptStartTime = slot.getApptStartTime();
                String apptEndTime = slot.getApptEndTime();
                slot.getPatientId();
                String availableStatus = slot.getAvailableStatus();
                // Date and time are joined with a space to fit the "yyyy-MM-dd HH:mm:ss" pattern
                // below, for example the date, a space, then "09:30:00".
                String startText = apptDate + " " + apptStartTime;
                String endText = apptDate + " " + apptEndTime;
                try {
                    Calendar start = Calendar.getInstance();
                    start.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startText));
                    Calendar end = Calendar.getInstance();
                    end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endText));
                    // Status "Y", in any case, marks a free slot and draws it green. Any other
                    // status draws it in pocket_color_3, which onEventClick treats as already
                    // booked.
                    if (availableStatus.equalsIgnoreCase("Y")) {
                        // The numeric slot id becomes the event id. A non-numeric id throws, and
                        // the catch below skips that slot, just as it skips an unparsable date.
                        WeekViewEvent event = new WeekViewEvent(Long.parseLong(id), "", start, end);
                        event.setColor(getResources().getColor(R.color.Home__Greenbutton_color));
                        this.bookedEvents.add(event);
                    } else {
                        WeekViewEvent bookedEvent = new WeekViewEvent(Long.parseLong(id), "", start, end);
                        bookedEvent.setColor(getResources().getColor(R.color.pocket_color_3));
                        this.bookedEvents.add(bookedEvent);
                    }
                    // Refreshes the calendar after each added slot, so WeekView asks onMonthChange
                    // again.
                    this.weekView.notifyDatasetChanged();
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Parses the popup's "MMM dd,yyyy h:mm a" text and keeps only the time, so a time part of
     * "09:30 PM" comes out as "9:30 PM". Text that fails to parse gives an empty string.
     */
    private String formatTime(String startTime) {
        String formattedTime = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd,yyyy h:mm a");
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a");
        try {
            formattedTime = outputFormat.format(inputFormat.parse(startTime));
            System.out.println(formattedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Parses the same input as formatTime but keeps only the "MMM dd,yyyy" date; unparsable input
     * gives an empty string.
     */
    private String formatDate(String startTime) {
        String formattedDate = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd,yyyy h:mm a");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd,yyyy");
        try {
            formattedDate = outputFormat.format(inputFormat.parse(startTime));
            System.out.println(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF rectF) {
        // A booked event is recognised only by its colour, the pocket_color_3 set in addEvents.
        if (getResources().getColor(R.color.pocket_color_3) == event.getColor()) {
            SnackbarManager.show(Snackbar.with(this).text("Appointment already booked."));
        } else {
            String fContext = SessionPrefs.getPatientId(this);
            // A null or empty SessionPrefs.getPatientId value leads to the login alert instead of the booking
            // popup.
            if (fContext != null) {
                if (!fContext.equalsIgnoreCase("")) {
                    // hh pads the hour to two digits, and the h pattern in formatDate and
                    // formatTime still parses that.
                    SimpleDateFormat forDate = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
                    Calendar startDate = event.getStartTime();
                    Calendar endDate = event.getEndTime();
                    showBookingPopup(forDate.format(startDate.getTime()), forDate.format(endDate.getTime()), Long.toString(event.getId()));
                } else
                    showLoginAlert();
            } else
                showLoginAlert();
        }
    }

    @Override
    public void onEmptyViewClicked(Calendar calendar) {
    }
}
