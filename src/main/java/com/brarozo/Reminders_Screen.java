/*
 * Shows one patient's medication reminders on a WeekView calendar and schedules or cancels the
 * matching alarms through Reminder_New. onResume starts loadMedications for the patient ID taken
 * from the launching intent. buildEvents turns a list of Medicine records into one hour-long event
 * per day between each reminder's start and end dates, handles an alarm for each day, and appends
 * the events to the shared events list, which WeekView then pulls month by month through
 * onMonthChange. Tapping an event looks up the matching record in the medications field by
 * reminder ID and opens a details dialog whose buttons hand off to separate listener classes.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ApiClient;
import app.lookup.LookupRequest;
import app.lookup.PatientLookup;
import app.patient7.PatientRecordLookup;
import app.patient7.PatientRequest;
import app.medicine.Medicine;
import app.medicine.MedicineRequest;
import app.medicine.PatientRef;
import app.database.SessionPrefs;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.github.clans.fab.FloatingActionButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The activity serves as its own click, HUD-cancel, month-change, empty-slot and event-click
 * listener, so all of these callbacks work on the same fields below.
 */
public class Reminders_Screen extends Base_Activity implements 
        View.OnClickListener,
        DialogInterface.OnCancelListener,
        MonthLoader.MonthChangeListener,
        WeekView.EmptyViewClickListener,
        WeekView.EventClickListener {

    private LinearLayout topbarLayout, backLayout;
    private FloatingActionButton addButton;
    private MyTextView_Regular titleView;
    /**
     * Overwritten in initViews by the "ID" extra, which is null when the intent lacks it; the
     * value is sent unchanged in every load, disable and enable request.
     */
    private String patientId = "";
    /**
     * The HUD for the newest request; loadMedications, disableMedication and enableMedication each
     * replace it before enqueueing.
     */
    ProgressHudDialog loadingDialog;
    /**
     * Every event built so far, across all months; buildEvents only appends to it, onResume
     * empties it before a reload, and getEventsInMonth filters it.
     */
    ArrayList<WeekViewEvent> events;
    WeekView weekView;
    /**
     * Searched by reminder ID when an event is tapped; within this class it is only read, never
     * filled.
     */
    List<Medicine> medications = new ArrayList<Medicine>();

    /**
     * The reply to this request is handled by RemindersCallback. Each call replaces
     * loadingDialog, so onCancel dismisses only the most recent HUD.
     */
    final void loadMedications() {
        loadingDialog = ProgressHudDialog.create(this, true, false, Reminders_Screen.this);
        // The session token travels as a separate argument to the API method rather than inside
        // the request body.
        String userToken = SessionPrefs.getSessionToken(Reminders_Screen.this);
        MedicineRequest request = new MedicineRequest();
        request.setProcessId("getPatientMedications");
        request.setEnvironment(AppUtils.environment);
        PatientRef patientRef = new PatientRef();
        patientRef.setPatientId(patientId);
        request.setData(patientRef);
        ApiClient.getApiService().getPatientMedications(request, userToken).enqueue(new RemindersCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reminders_screen;
    }

    /**
     * The view lookups assume the layout from getLayoutId is already set; events is created here,
     * and onResume depends on that when it calls isEmpty.
     */
    private void initViews() {
        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);

        addButton = (FloatingActionButton) findViewById(R.id.FloatingActionButton_Add);
        titleView = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Title);

        weekView = (WeekView) findViewById(R.id.WeekView_Day);
        applyTopbarColor();

        weekView.setMonthChangeListener(this);
        weekView.setEmptyViewClickListener(this);
        weekView.setOnEventClickListener(this);
        events = new ArrayList<WeekViewEvent>();

        Intent intent = getIntent();
        patientId = intent.getStringExtra("ID");
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);

        addButton.setOnClickListener(this);
    }

    private void applyTopbarColor() {
        topbarLayout.setBackgroundColor(accentColor);
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed so it replaces the default exit
        // animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two fields wired in setListeners; any other
        // view is ignored.
        if (v == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (v == addButton) {
            Intent intentCal = new Intent(Reminders_Screen.this, Add_Reminder_Screen.class);
            // Only the "Flag" extra is passed; the patient ID is not forwarded to the add screen.
            intentCal.putExtra("Flag", "Add");
            startActivity(intentCal);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must come first because setListeners attaches to the views it looks up.
        initViews();
        setListeners();
        Common.AppUtils.setupActivity(Reminders_Screen.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first resume (no events yet) and whenever needsRefresh is set. The flag is
        // cleared only after a load has started, so while offline it stays set and the next
        // resume tries again.
        if (Common.AppUtils.needsRefresh || events.isEmpty()) {
            if (Common.AppUtils.isNetworkAvailable(Reminders_Screen.this)) {
                // The old events are dropped and the calendar is redrawn before the request, so
                // stale reminders disappear while the reload runs.
                events.clear();
                weekView.notifyDatasetChanged();
                loadMedications();
                Common.AppUtils.needsRefresh = false;
            } else {
                SnackbarManager.show(Snackbar.with(Reminders_Screen.this)
                        .text(R.string.Internet_error));
            }
        }
    }

    /**
     * Builds a new dialog on every tap and fills it from the first record whose reminder ID equals
     * eventTag, ignoring case. With an empty list or no match, the dialog is still shown with
     * whatever text the layout holds by default.
     */
    private void showMedicationDialog(String eventTag) {
        final Dialog dialog = new Dialog(Reminders_Screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.medications_layout);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.setCancelable(true);
        // Back can close the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout mainLay, buttonLay;
        TextView medName, dosage, notes, reminderDate, frequency;
        Button disableButton, editButton;
        ImageView imageview;

        mainLay = (LinearLayout) dialog.findViewById(R.id.LinearLayout_MainLay);
        buttonLay = (LinearLayout) dialog.findViewById(R.id.LinearLayout_ButtonLay);
        medName = (MyTextView_Bold) dialog.findViewById(R.id.MyTextView_Bold_MedName);
        dosage = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Dosage);
        notes = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Notes);
        reminderDate = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_ReminderDate);
        frequency = (MyTextView_Regular) dialog.findViewById(R.id.MyTextView_Regular_Frequency);
        disableButton = (Button) dialog.findViewById(R.id.Button_Disable);
        editButton = (Button) dialog.findViewById(R.id.Button_Edit);
        imageview = (ImageView) dialog.findViewById(R.id.ImageView_Medicien);
        // The medicine icon is tinted with the inherited positiveButtonColor.
        imageview.setColorFilter(positiveButtonColor, PorterDuff.Mode.SRC_ATOP);

        if (medications.size() <= 0) {
            dialog.show();
            return;
        }

        for (int k = 0; k < medications.size(); k++) {
            Medicine bean = medications.get(k);
            if (bean.getReminderId().equalsIgnoreCase(eventTag)) {

                String patientId = bean.getPatientId();
                String myMedicienId = bean.getMedicineId();
                String userMedicienId = bean.getUserMedicineId();

                // The name comes from org_medication by medicine ID, falling back to
                // org_user_medication by user medicine ID when that query yields an empty string.
                // Both IDs are trimmed and quoted by sqlEscapeString first. buildEvents instead
                // picks one table up front.
                String myMedicienName = database.queryScalar("select mdcn_name from org_medication where id=" + DatabaseUtils.sqlEscapeString(myMedicienId.trim()));
                if (myMedicienName.length() == 0) {
                    myMedicienName = database.queryScalar("select mdcn_name from org_user_medication where id=" + DatabaseUtils.sqlEscapeString(userMedicienId.trim()));
                }

                String myDosage = bean.getDosage();
                String myFrequency = bean.getFrequency();
                String myReminderDate = bean.getReminderDate();
                String myReminderTime = bean.getReminderTime();
                String myNotes = bean.getNotes();
                String endDate = bean.getEndDate();
                final String currentActiveFlag = bean.getActiveStatus();
                final String systemGeneratedFlag = bean.getSystemGeneratedFlag();

                // The stored date and time are joined and reformatted from yyyy-MM-dd HH:mm:ss to
                // dd MMM, yyyy hh:mm a, so a time of 14:30:00 shows as 02:30 PM; if parsing fails,
                // datetime stays empty and the label shows no date.
                String dateStr = myReminderDate + " " + myReminderTime;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
                String datetime = "";
                try {
                    Date value = formatter.parse(dateStr);
                    datetime = sdf.format(value);

                } catch (Exception e) {
                }

                medName.setText(myMedicienName);
                dosage.setText(Html.fromHtml("<b>Dosage:</b> " + myDosage));
                notes.setText(Html.fromHtml("<b>Note:</b> " + myNotes));
                reminderDate.setText(Html.fromHtml("<b>Reminder Date:</b> " + datetime));
                frequency.setText(Html.fromHtml("<b>Frequency:</b> " + myFrequency));

                // Only user-made reminders (system flag "N") get the toggle button: active "Y"
                // offers Disable on white, inactive "N" offers Enable on the drawer border color.
                // With any other flag values the button keeps its layout visibility.
                if (currentActiveFlag.equalsIgnoreCase("Y")) {
                    if (systemGeneratedFlag.equalsIgnoreCase("N")) {
                        disableButton.setVisibility(View.VISIBLE);
                        disableButton.setText("Disable");
                        mainLay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                } else if (currentActiveFlag.equalsIgnoreCase("N")) {
                    if (systemGeneratedFlag.equalsIgnoreCase("N")) {
                        disableButton.setVisibility(View.VISIBLE);
                        disableButton.setText("Enable");
                        mainLay.setBackgroundColor(getResources().getColor(R.color.drawerBorderColor));
                    }
                }

                // System-generated reminders hide the whole button row, so neither edit nor toggle
                // is offered, and they get a white background.
                if (systemGeneratedFlag.equalsIgnoreCase("Y")) {
                    buttonLay.setVisibility(View.GONE);
                    mainLay.setBackgroundColor(getResources().getColor(R.color.white));
                }

                editButton.setOnClickListener(new EditReminderClickListener(this, bean, dialog));

                // The toggle listener gets the flags as they were when the dialog opened, together
                // with the reminder ID in eventTag.
                disableButton.setOnClickListener(new ToggleMedicationClickListener(this, currentActiveFlag, systemGeneratedFlag, eventTag, dialog));


                // Returning here stops at the first match, so a duplicated reminder ID shows only
                // the earliest record.
                dialog.show();
                return;

            }
        }
        dialog.show();
    }

    /**
     * "Yes" is set with setButton2, which fills the negative-button slot, and "No" with setButton,
     * the positive slot; the Yes listener receives action and medicienId, the No listener only the
     * screen.
     */
    final void showConfirmDialog(String message, String action, String medicienId) {
        AlertDialog alertDialog = new AlertDialog.Builder(Reminders_Screen.this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirm!");
        alertDialog.setMessage(message);
        alertDialog.setButton2("Yes",
                new ReminderDisableClickListener(this, action, medicienId));
        alertDialog.setButton("No",
                new ReminderDismissListener(this));
        alertDialog.show();
    }

    @Override
    public void onEmptyViewClicked(Calendar newYear) {

    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();
        events.addAll(getEventsInMonth(newYear, newMonth));
        return events;
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        // The event ID is the reminder ID parsed as a long in buildEvents, so this turns it back
        // into text; leading zeros are lost, so a reminder ID of "007" comes back as "7".
        String eventTag = Long.toString(event.getId());
        showMedicationDialog(eventTag);
    }

    final void disableMedication(String medicineId) {
        // Sends the medicine ID and patient ID to the disablePatientMedication process;
        // ReminderDisableCallback handles the reply with the same medicine ID.
        loadingDialog = ProgressHudDialog.create(this, true, false, Reminders_Screen.this);
        String userToken = SessionPrefs.getSessionToken(Reminders_Screen.this);
        LookupRequest request = new LookupRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("disablePatientMedication");
        PatientLookup patientLookup = new PatientLookup();
        patientLookup.setId(medicineId);
        patientLookup.setPPatientId(patientId);
        request.setData(patientLookup);

        ApiClient.getApiService().disablePatientMedication(request, userToken).enqueue(new ReminderDisableCallback(this, medicineId));
    }

    final void enableMedication(String medicineId) {
        // Mirrors disableMedication but uses PatientRequest and PatientRecordLookup and sends
        // enablePatientMedication, with MedicationEnableCallback handling the reply.
        loadingDialog = ProgressHudDialog.create(this, true, false, Reminders_Screen.this);
        String userToken = SessionPrefs.getSessionToken(Reminders_Screen.this);
        PatientRequest request = new PatientRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("enablePatientMedication");
        PatientRecordLookup patientLookup = new PatientRecordLookup();
        patientLookup.setId(medicineId);
        patientLookup.setPPatientId(patientId);
        request.setData(patientLookup);

        ApiClient.getApiService().enablePatientMedication(request, userToken).enqueue(new MedicationEnableCallback(this, medicineId));
    }

    /**
     * For each record, resolves the medicine name and lists the days from its reminder date to its
     * end date with AppUtils.getDatesBetween. For each day it then schedules or cancels an alarm
     * and appends one event to the events field. Nothing is cleared here, so a caller that
     * rebuilds must empty events first. Each step sits in its own try block, so a bad value skips
     * only that step for that day.
     */
    final void buildEvents(List<Medicine> medications) {
        List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();

        if (medications.size() <= 0) {
            return;
        }

        for (int k = 0; k < medications.size(); k++) {
            Medicine bean = medications.get(k);

            String reminderId = bean.getReminderId();
            String patientId = bean.getPatientId();
            String myMedicienId = bean.getMedicineId();
            String userMedicienId = bean.getUserMedicineId();
            String myMedicienName = "";
            // An ID of "0" or "" reads org_user_medication by the user medicine ID; any other
            // value reads org_medication, with no fallback.
            if (myMedicienId.equalsIgnoreCase("0") || myMedicienId.length() <= 0) {
                myMedicienName = database.queryScalar("select mdcn_name from org_user_medication where id=" + DatabaseUtils.sqlEscapeString(userMedicienId.trim()));
            } else {
                myMedicienName = database.queryScalar("select mdcn_name from org_medication where id=" + DatabaseUtils.sqlEscapeString(myMedicienId.trim()));
            }

            String myDosage = bean.getDosage();
            String myFrequency = bean.getFrequency();
            String myReminderDate = bean.getReminderDate();
            String myReminderTime = bean.getReminderTime();
            String myNotes = bean.getNotes();
            String endDate = bean.getEndDate();
            String currentActiveFlag = bean.getActiveStatus();
            String systemGeneratedFlag = bean.getSystemGeneratedFlag();

            // The alarm end is the end date plus " 11:59 PM", passed to scheduleAlarm for every
            // day of this reminder.
            String strEndDate = medications.get(k).getEndDate() + " 11:59 PM";
            List<java.util.Date> dates = AppUtils.getDatesBetween(myReminderDate, endDate);

            for (int i = 0; i < dates.size(); i++) {
                Date endAlarmTime;
                Date endAlarmTime2;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdfTimeFormatter = new SimpleDateFormat("HH:mm:ss");
                String newDateString = formatter.format(dates.get(i));

                String endTimeStr = "";
                try {
                    // The event ends one hour after the reminder time, formatted as time only, so
                    // 23:30:00 gives 00:30:00 without the day change. If the time cannot be
                    // parsed, endTimeStr stays empty, the end string fails to parse below, and
                    // that day's event is skipped while its alarm is still handled.
                    endAlarmTime = sdfTimeFormatter.parse(myReminderTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(endAlarmTime);
                    cal.add(Calendar.HOUR, 1);
                    endAlarmTime2 = cal.getTime();
                    endTimeStr = sdfTimeFormatter.format(endAlarmTime2);

                } catch (Exception e) {
                }

                String startTimeStr = newDateString + " " + myReminderTime;
                endTimeStr = newDateString + " " + endTimeStr;

                try {
                    String message = "Take " + myDosage + " of " + myMedicienName;
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat formatterr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date value = formatterr.parse(startTimeStr);
                    calendar.setTime(value);
                    // cancelAlarm must be given the same code for the same reminder and day to find
                    // this PendingIntent.
                    int requestCode = Reminder_New.requestCode(calendar, reminderId);
                    // Only reminders that are both inactive and user-made cancel their alarm;
                    // every other combination, including inactive system-generated ones, schedules
                    // it.
                    if (currentActiveFlag.equalsIgnoreCase("N") && systemGeneratedFlag.equalsIgnoreCase("N")) {
                        Reminder_New.cancelAlarm(this, requestCode);
                    } else {
                        Reminder_New.scheduleAlarm(this, requestCode, message, calendar, startTimeStr, myFrequency, strEndDate);
                    }
                } catch (Exception e) {
                }

                try {

                    Calendar startTime = Calendar.getInstance();
                    SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date alarmTime = sdfTime.parse(startTimeStr);
                    startTime.setTime(alarmTime);
                    Calendar endTime = Calendar.getInstance();
                    Date endAlarmTime3 = sdfTime.parse(endTimeStr);
                    endTime.setTime(endAlarmTime3);
                    // An hour that wraps past midnight ends on the next day.
                    if (!endTime.after(startTime)) {
                        endTime.add(Calendar.DATE, 1);
                    }
                    String eventName = myMedicienName + "\n" + myDosage + "\n" + myNotes;

                    // All days of one reminder share this ID; a reminder ID that is not a number
                    // throws here and skips the event, after the alarm step has already run.
                    WeekViewEvent event = new WeekViewEvent(Long.parseLong(reminderId), eventName, startTime, endTime);
                    int[] eventcolors = getResources().getIntArray(R.array.androidcolors);
                    // Each day's event gets its own random pick from the androidcolors array, so
                    // one reminder's days can differ in color.
                    int randomColor = eventcolors[new Random().nextInt(eventcolors.length)];
                    event.setColor(randomColor);
                    this.events.add(event);
                    weekView.notifyDatasetChanged();
                } catch (Exception e) {
                }

            }

        }

    }

    /**
     * Returns the events that overlap the given month. eventStart actually holds each event's end
     * time and eventEnd its start time, so the test keeps an event that ends after the month
     * begins and starts before it ends; an event running from 23:30 on the last day to 00:30 the
     * next day appears in both months.
     */
    private ArrayList<WeekViewEvent> getEventsInMonth(int newYear, int newMonth) {
        // Get first day of month
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, newYear);
        // newMonth is taken as 1-based while Calendar.MONTH is 0-based, so a newMonth of 3 sets
        // Calendar value 2, which is March.
        startDate.set(Calendar.MONTH, newMonth - 1);
        startDate.set(Calendar.DATE, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);

        // Get last day of month
        Calendar endDate = (Calendar) startDate.clone();
        // getActualMaximum gives the month's real length, 28 to 31 days, with leap years counted.
        int lastDate = endDate.getActualMaximum(Calendar.DATE);
        endDate.set(Calendar.DATE, lastDate);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        // Milliseconds stay 0 from the clone, so the window closes at 23:59:59.000.
        endDate.set(Calendar.SECOND, 59);

        ArrayList<WeekViewEvent> filteredEvents = new ArrayList<WeekViewEvent>();
        for (WeekViewEvent event : events) {
            long eventStart = event.getEndTime().getTimeInMillis();
            long eventEnd = event.getStartTime().getTimeInMillis();

            if (eventStart > startDate.getTimeInMillis() && eventEnd < endDate.getTimeInMillis()) {
                filteredEvents.add(event);
            }
        }

        return filteredEvents;
    }
}
