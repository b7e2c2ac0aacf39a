/*
 * Shows one patient's medicine reminders for a chosen day, laid out in hourly slots from 6 AM to
 * 10 PM, and keeps the device's alarms in step with those reminders. onCreate binds the views and
 * listeners. Each onResume sends a getPatientMedications request whose reply goes to
 * ReminderListResponse, and date taps on the one-line calendar go to CalendarDateListener.
 * loadReminders reads the day's rows from the local patient_reminders table, draws a colored card
 * for each reminder under its slot, and arms or cancels that reminder's alarm. The static
 * requestCode, scheduleAlarm and cancelAlarm must agree on receiver class and request code, so
 * that a cancel reaches the alarm a schedule armed.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.onelinecalendar.OneLineCalendarView;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ApiClient;
import app.medicine.Medicine;
import app.medicine.MedicineRequest;
import app.medicine.PatientRef;
import app.database.SessionPrefs;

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
 * Also acts as the click listener for the back and add controls and as the loading dialog's cancel
 * listener.
 */
public class Reminder_New extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    LinearLayout mainContainer, errorLayout;
    private LinearLayout backLayout;
    private FloatingActionButton addButton;
    /**
     * The clear at the top of loadReminders empties the old list, and the query result then
     * replaces it.
     */
    List<Medicine> reminders = new ArrayList<>();
    private String patientId = "";
    private OneLineCalendarView calendarView;
    String currentDate = "";
    LinearLayout contentLayout;
    ScrollView scrollView;
    /**
     * Seventeen hourly slot labels from 6 AM to 10 PM. loadReminders places a reminder by its hour
     * text and AM/PM, so a reminder at 11 PM or 5 AM matches no slot.
     */
    private String times[] = {"6:00 AM", "7:00 AM", "8:00 AM", "9:00 AM", "10:00 AM", "11:00 AM", "12:00 PM", "1:00 PM", "2:00 PM", "3:00 PM", "4:00 PM", "5:00 PM", "6:00 PM", "7:00 PM", "8:00 PM", "9:00 PM", "10:00 PM"};
    ProgressHudDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder__new;
    }


    final void loadMedications() {
        try {
            // The activity is passed as the cancel listener, so cancelling the dialog lands in
            // onCancel. A failure to create the dialog is swallowed, so the request below is still
            // sent.
            loadingDialog = ProgressHudDialog.create(this, true, false, this);
        } catch (Exception e) {
        }
        String session_id = SessionPrefs.getSessionToken(Reminder_New.this);
        MedicineRequest medRequest = new MedicineRequest();
        medRequest.setProcessId("getPatientMedications");
        medRequest.setEnvironment(AppUtils.environment);
        PatientRef medData = new PatientRef();
        medData.setPatientId(patientId);
        medRequest.setData(medData);
        // The call runs asynchronously, and ReminderListResponse is handed this activity to act on
        // the reply. The session token travels beside the request body, not inside it.
        ApiClient.getApiService().getPatientMedications(medRequest, session_id).enqueue(new ReminderListResponse(Reminder_New.this));
    }


    private void findViews() {

        mainContainer = (LinearLayout) findViewById(R.id.LinearLayoutMainContainer);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        errorLayout = (LinearLayout) findViewById(R.id.LinearLayout_ErrorMsg);
        contentLayout = (LinearLayout) findViewById(R.id.LinearLayout_MainLay);
        calendarView = (OneLineCalendarView) findViewById(R.id.calendar_view);
        scrollView = (ScrollView) findViewById(R.id.ScrollView_Scroll);
        addButton = (FloatingActionButton) findViewById(R.id.FloatingActionButton_Add);


        // This must follow the findViewById calls, because setButtonColors reads addButton. Called
        // earlier, it would hit a null field.
        setButtonColors();
        // getStringExtra gives null when the launching intent has no "ID" extra, which replaces
        // the empty default.
        patientId = getIntent().getStringExtra("ID");
        Calendar cl = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd, the same form that loadReminders compares with reminder_date
        // and parses together with the time.
        currentDate = dateFormat1.format(cl.getTime());
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);

        calendarView.setOnDateClickListener(new CalendarDateListener(this));
    }


    private void setButtonColors() {
        addButton.setColorNormal(darkThemeColor);
        addButton.setColorPressed(newLightColor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super finishes the activity, so it applies to leaving this
        // screen.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Reached when the user cancels the loading dialog created in loadMedications.
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (v == addButton) {
            Intent intent = new Intent(this, Add_Reminder_Screen.class);
            intent.putExtra("Flag", "Add");
            // Returning from the add screen triggers onResume, which fetches again when online.
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViews must run before setListeners, which registers listeners on the views it looks
        // up.
        findViews();
        setListeners();

        AppUtils.setupActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, so changes made elsewhere are
        // fetched again. When offline, only a snackbar appears and the screen keeps what it
        // already shows.
        if (AppUtils.isNetworkAvailable(this)) {
            loadMedications();
            AppUtils.needsRefresh = false;

        } else {
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
        }

    }

    /**
     * The request code of one reminder's alarm at one instant. Every site that schedules or
     * cancels a reminder alarm uses it, so two reminders at the same time keep separate alarms.
     */
    static int requestCode(Calendar calendar, String reminderId) {
        // The cast keeps the low 32 bits of the epoch milliseconds, and the int multiply and add
        // wrap on overflow, so codes can be negative. The same instant and id always give the same
        // code.
        return 31 * (int) calendar.getTimeInMillis() + reminderId.hashCode();
    }

    static void cancelAlarm(Context context, int unique) {
        // Uses the same receiver class as scheduleAlarm. PendingIntent matching ignores extras, so
        // this bare intent with the same request code finds the alarm armed there.
        Intent intent = new Intent(context,
                MyReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, unique, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(sender);
        // Cancelling the PendingIntent as well removes it from the system, not just its alarm.
        sender.cancel();
    }

    final void loadReminders(String date) {
        reminders.clear();
        // Both the list and the drawn rows are emptied first, so each call redraws from scratch.
        // An empty date shows the error layout.
        contentLayout.removeAllViews();
        if (date.length() > 0) {
            // sqlEscapeString wraps the date in quotes, so reminder_date is compared with a string
            // literal.
            reminders = database.queryReminders("select id,row_id,medicine_id,user_medicine_id,dosage,frequency,reminder_date,reminder_time,notes,medication_end_date,active_status,system_generated_flag from patient_reminders where reminder_date=" + DatabaseUtils.sqlEscapeString(date));
            if (reminders != null && reminders.size() > 0) {
                mainContainer.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // A row view is inflated for every slot, but it is attached to contentLayout only
                // when at least one reminder matches that slot.
                for (int i = 0; i <= times.length - 1; i++) {
                    String time = times[i];
                    String amPm = AppUtils.getField(time, " ", 2);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.reminder_lay, null);
                    MyTextView_Regular timeText = (MyTextView_Regular) view.findViewById(R.id.MyTextView_Regular_Time);
                    ImageView dot = (ImageView) view.findViewById(R.id.ImageView_Dot);
                    LinearLayout reminderLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_Reminder_Lay);
                    if (reminders.size() > 0) {
                        boolean add = true;
                        for (int j = 0; j < reminders.size(); j++) {
                            String id = reminders.get(j).getReminderId();
                            String medicine_id = reminders.get(j).getMedicineId();
                            String user_medicine_id = reminders.get(j).getUserMedicineId();
                            String medicineName = "";
                            // A medicine id of "0" or empty makes the name come from
                            // org_user_medication, keyed by user_medicine_id. Otherwise the name
                            // comes from org_medication, keyed by medicine_id.
                            if (medicine_id.equalsIgnoreCase("0") || medicine_id.length() <= 0) {
                                medicineName = database.queryScalar("select mdcn_name from org_user_medication" + " where id=" + DatabaseUtils.sqlEscapeString(user_medicine_id.trim()));
                            } else {
                                medicineName = database.queryScalar("select mdcn_name from org_medication" + " where id=" + DatabaseUtils.sqlEscapeString(medicine_id.trim()));
                            }
                            String dosage = reminders.get(j).getDosage();
                            String frequency = reminders.get(j).getFrequency();
                            String reminder_date = reminders.get(j).getReminderDate();
                            String reminder_time = AppUtils.formatTime(reminders.get(j).getReminderTime());
                            String am_pm = AppUtils.getField(reminder_time, " ", 2);
                            // With a formatted time such as "8:30 AM", hr is "8" and am_pm is
                            // "AM", so the reminder lands in the "8:00 AM" slot. The colon in the
                            // prefix test keeps "1" from matching "10:00 AM".
                            final String hr = AppUtils.getField(reminder_time, ":", 1);
                            String notes = reminders.get(j).getNotes();
                            String end_date = reminders.get(j).getEndDate();
                            String active_status = reminders.get(j).getActiveStatus();
                            String system_generated_flag = reminders.get(j).getSystemGeneratedFlag();
                            String message = medicineName + "\n" + "Dosage: " + dosage + "\n" + "Notes: " + notes;
                            String databseDateAndTimne = reminder_date + " " + reminder_time;
                            // Appending 11:59 PM makes the end date count up to its last minute.
                            String end_date_and_time = reminders.get(j).getEndDate() + " " + "11:59 PM";
                            // Only reminders whose hour and AM/PM match this time slot
                            if (time.startsWith(hr + ":") && am_pm.equalsIgnoreCase(amPm)) {
                                // Only the first matching reminder attaches the row and sets its
                                // time label. With 8:15 listed before 8:45, the slot reads 8:15
                                // while both cards go inside it.
                                if (add) {
                                    timeText.setText(reminder_time);
                                    contentLayout.addView(view);
                                    add = false;
                                }

                                try {
                                    int unique = 0;
                                    String message1 = "Take " + dosage + " of " + medicineName;
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm aa");
                                    Date date1 = formatter.parse(databseDateAndTimne);
                                    calendar.setTime(date1);
                                    // The alarm's request code is derived from the reminder time and id
                                    unique = requestCode(calendar, id);
                                    // An inactive, user-made reminder has its alarm cancelled. An
                                    // active reminder, or an inactive system-generated one, is
                                    // armed.
                                    if (active_status.equalsIgnoreCase("N")) {
                                        if (system_generated_flag.equalsIgnoreCase("N")) {
                                            cancelAlarm(this, unique);
                                        } else {
                                            scheduleAlarm(this, unique, message1, calendar, databseDateAndTimne, frequency, end_date_and_time);
                                        }
                                    } else {
                                        scheduleAlarm(this, unique, message1, calendar, databseDateAndTimne, frequency, end_date_and_time);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                dot.setVisibility(View.VISIBLE);

                                int[] androidColors = getResources().getIntArray(R.array.androidcolors);
                                // A color is picked at random for each card, so colors change on
                                // every reload.
                                int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

                                LinearLayout linearLayout = new LinearLayout(this);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setBackgroundColor(randomAndroidColor);
                                LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // setMargins and setPadding take pixels, so the spacing varies
                                // with screen density.
                                params11.setMargins(20, 20, 20, 0);
                                linearLayout.setLayoutParams(params11);
                                // The tag carries the reminder id on the card view.
                                linearLayout.setTag(id);
                                TextView textView = new TextView(this);
                                textView.setTextColor(getResources().getColor(R.color.white));
                                // setTextSize with one argument is in sp.
                                textView.setTextSize(12);
                                textView.setPadding(20, 10, 20, 10);
                                textView.setText(message);
                                linearLayout.addView(textView);
                                reminderLayout.addView(linearLayout);
                            }
                        }
                    }
                }
            } else {
                // Reached when the query returns null or no rows for the date.
                mainContainer.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mainContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Arms one reminder alarm; Reminders_Screen and Medications_Screen arm theirs here too. The
     * repeat interval is worked out per call: "Once a day" (and any other text) repeats nothing,
     * since every day of the range has its own alarm. 43,200,000 ms is 12 h, 21,600,000 is 6 h,
     * 3,600,000 is 1 h, 604,800,000 is 7 days, and 2,628,000,000 is 730 h, about 30.4 days.
     * A time already past is not armed, so reloading a list does not fire the day's earlier
     * reminders at once.
     */
    static void scheduleAlarm(Context context, int unique, String message, Calendar calendar, String databseDateAndTimne, String frequency, String end_date_and_time) {
        Calendar cl = Calendar.getInstance();
        long time = cl.getTimeInMillis();
        long REMINDER_INTERVAL_SO_FAR = 0;
        if (frequency.equalsIgnoreCase("Twice a day")) {
            REMINDER_INTERVAL_SO_FAR = 43_200_000L;
        } else if (frequency.equalsIgnoreCase("Thrice a day")) {
            REMINDER_INTERVAL_SO_FAR = 21_600_000L;
        } else if (frequency.equalsIgnoreCase("Hourly")) {
            REMINDER_INTERVAL_SO_FAR = 3600_000L;
        } else if (frequency.equalsIgnoreCase("Weekly")) {
            REMINDER_INTERVAL_SO_FAR = 604_800_000L;
        } else if (frequency.equalsIgnoreCase("Monthly")) {
            REMINDER_INTERVAL_SO_FAR = 2_628_000_000L;
        }
        // The trigger instant comes from the date-and-time text through AppUtils.toMillis, and an
        // instant equal to now counts as past.
        long timeInMillisecondsForFutureTime = AppUtils.toMillis(databseDateAndTimne);
        if (timeInMillisecondsForFutureTime <= time) return;
        // The interval is passed to MyReceiver as text, and it is "0" for any frequency not listed
        // above.
        String millisecData = String.valueOf(REMINDER_INTERVAL_SO_FAR);
        // Because this method is static, the patient id comes from the session prefs rather than
        // from an activity's patientId field.
        String patientID = SessionPrefs.getPatientId(context);
        Intent intent = new Intent(context, MyReceiver.class);
        intent.putExtra("UNIQUE", unique);
        intent.putExtra("UNIQUEMsg", message);
        intent.putExtra("ID", patientID);
        intent.putExtra("Date", databseDateAndTimne);
        intent.putExtra("startingdate", databseDateAndTimne);
        intent.putExtra("frequency", frequency);
        intent.putExtra("triggerTime", millisecData);
        intent.putExtra("End_date", end_date_and_time);
        // A PendingIntent that already exists for this receiver and request code has its extras
        // replaced with the current ones.
        PendingIntent sender = PendingIntent.getBroadcast(context, unique, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // From API 23, setExactAndAllowWhileIdle still fires during Doze. On API 19 to 22,
        // setExact is needed because set became inexact there. Earlier versions fire set at the
        // exact time, and RTC_WAKEUP wakes the device at that wall-clock time.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillisecondsForFutureTime, sender);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillisecondsForFutureTime, sender);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillisecondsForFutureTime, sender);
        }
    }

}
