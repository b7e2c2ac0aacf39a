/*
 * Tests the medicine reminder screens and the alarms they arm, under Robolectric against the stub
 * server's reminders for patient1. setUp signs in and seeds the local medicine tables that the
 * screens use to turn medicine ids into names. Alarms are read back from the shadow AlarmManager
 * and told apart by the "UNIQUEMsg" extra of their saved intent, which carries the reminder's
 * message text. amlodipineAlarmsToCome gives the count a load should arm for reminder 701. Some
 * tests call the alarm receiver directly with saved intents, and shift the default time zone to
 * put the clock at set times of day.
 */
package com.brarozo;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ApiClient;
import app.database.ClinicDatabase;
import app.database.SessionPrefs;
import app.medicine.Medicine;
import app.medicine2.MedicineReminderData;
import app.medicine2.MedicineRequest;
import com.alamkanak.weekview.WeekViewEvent;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reminder jobs behind the licence check, against the stub server's patient1: reminder 701
 * (Amlodipine, 08:00 once a day, active) and 702 (own medicine Vitamin D3, 20:00, disabled), both
 * from 2024-05-01 to 2030-12-31.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    /**
     * The notification text an Amlodipine alarm carries, built from reminder 701's dosage and
     * medicine name. alarms() finds those alarms by this text.
     */
    private static final String AMLODIPINE = "Take 1 tablet of Amlodipine 5 mg";
    private ClinicDatabase database;

    @Before
    public void setUp() {
        database = Patient1.signIn();
        // what Home_Screen stores from getMedications and getUserMedications
        database.executeSql("insert or replace into org_medication(id,mdcn_code,mdcn_description,mdcn_manufacturer,mdcn_name)"
                + " values('601','PCM500','','','Paracetamol 500 mg'),('602','AML5','','','Amlodipine 5 mg'),"
                + "('603','ATV10','','','Atorvastatin 10 mg')");
        // "insert or replace" overwrites any row with the same key instead of failing, so the
        // seeding can run again over rows that are already there.
        database.executeSql("insert or replace into org_user_medication(id,mdcn_name) values('651','Vitamin D3 1000 IU')");
    }

    /**
     * Extras are key and value pairs after the fixed "ID" of patient1, and a later "ID" pair, as
     * in the day-view test, replaces it. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(Patient1.app(), screen).putExtra("ID", "patient1");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Scheduled alarms are matched on the message extra of the intent each PendingIntent was made
     * from. Because equals is called on message, an intent without that extra is simply skipped.
     */
    private static List<ScheduledAlarm> alarms(String message) {
        AlarmManager manager = (AlarmManager) Patient1.app().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(manager).getScheduledAlarms().stream()
                .filter(a -> message.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("UNIQUEMsg")))
                .collect(Collectors.toList());
    }

    /** Days of 701 whose 08:00 is still to come, up to its end date: the alarms a load arms. */
    private static long amlodipineAlarmsToCome() {
        LocalDateTime first = LocalDate.now().atTime(8, 0);
        // If it is 09:30, today's 08:00 has passed and counting starts tomorrow, while at 07:00 it
        // starts today. Both ends of the range count, hence the + 1.
        LocalDate from = first.isAfter(LocalDateTime.now()) ? first.toLocalDate() : first.toLocalDate().plusDays(1);
        return ChronoUnit.DAYS.between(from, LocalDate.of(2030, 12, 31)) + 1;
    }

    /**
     * Covers every day of 701 from 2024-05-01 to 2030-12-31, both ends included. The day view
     * stores one row per such day, and the weekly calendar shows one event per day.
     */
    private static final long DAYS_701 = ChronoUnit.DAYS.between(LocalDate.of(2024, 5, 1), LocalDate.of(2030, 12, 31)) + 1;

    /** "time|card|card" for each hour row of the day view. */
    private static List<String> rows(Reminder_New screen) {
        // contentLayout holds one row per reminder time, and each card's first child is the
        // TextView with the medicine, dosage and notes text.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.contentLayout.getChildCount(); i++) {
            View row = screen.contentLayout.getChildAt(i);
            StringBuilder line = new StringBuilder(text(row, R.id.MyTextView_Regular_Time));
            ViewGroup cards = row.findViewById(R.id.LinearLayout_Reminder_Lay);
            for (int j = 0; j < cards.getChildCount(); j++) {
                line.append('|').append(((TextView) ((ViewGroup) cards.getChildAt(j)).getChildAt(0)).getText());
            }
            rows.add(line.toString());
        }
        return rows;
    }

    private static void pickDate(Activity screen, int field, LocalDate day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run from 1 to 12 and DatePickerDialog's from 0 to 11, hence the - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
    }

    private static void pickTime(Activity screen, int hour, int minute) {
        screen.findViewById(R.id.MyTextView_Regular_Reminder_Time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Medications_Screen screen, String reminderId) {
        // Scans the loaded medications for the id and inflates that position's row from the
        // adapter, so the view reflects the data at the moment of the call. A missing id fails the
        // test with an AssertionError.
        for (int i = 0; i < screen.medications.size(); i++) {
            if (screen.medications.get(i).getReminderId().equals(reminderId)) {
                return screen.medicationAdapter.getView(i, null, screen.medicationList);
            }
        }
        throw new AssertionError("no row for reminder " + reminderId);
    }

    private static Medications_Screen myMedications() {
        Medications_Screen screen = open(Medications_Screen.class);
        // The adapter is set and the progress dialog hidden only after the list has loaded, so
        // both are awaited before any row is read.
        assertTrue(Backend.await(() -> screen.medicationAdapter != null && !screen.progressDialog.isShowing()));
        return screen;
    }

    /** A reminder of patient1 (Paracetamol, twice a day at 10:00) sent straight to the server, as the add form sends it. */
    private static void submitReminder(String day, String notes) throws Exception {
        MedicineRequest request = new MedicineRequest();
        // The environment and process id match what the add form sends, so the server takes this
        // as an ordinary submission.
        request.setEnvironment(Common.AppUtils.environment);
        request.setProcessId("submitPatientMedication");
        MedicineReminderData data = new MedicineReminderData();
        data.setPatientId("patient1");
        data.setMedicineId("601");
        data.setUserMedicineId("0");
        data.setDosage("1 tablet");
        data.setFrequency("Twice a day");
        data.setNotes(notes);
        data.setReminderTime("10:00");
        data.setReminderDate(day);
        // The start and end date are the same day, so the reminder spans that one day only.
        data.setMedicationEndDate(day);
        request.setDataJson(data);
        // execute() runs the request on the test thread and waits for the response, which must be
        // successful before the test goes on.
        assertTrue(ApiClient.getApiService().submitPatientMedication(request, "test-session").execute().isSuccessful());
    }

    @Test
    public void dayViewStoresADayRowPerReminderDayAndShowsTodayThenAnotherDay() {
        Reminder_New screen = open(Reminder_New.class);
        assertTrue(Backend.await(() -> screen.contentLayout.getChildCount() > 0));
        // Loading the day view stores one patient_reminders row for each day of 701's range.
        assertEquals(String.valueOf(DAYS_701), database.queryScalar("select count(*) from patient_reminders where row_id='701'"));
        List<String> amlodipineAndVitamin = Arrays.asList("8:00 AM|Amlodipine 5 mg\nDosage: 1 tablet\nNotes: After breakfast",
                "8:00 PM|Vitamin D3 1000 IU\nDosage: 1 capsule\nNotes: ");
        // Today shows one row per reminder time, each row holding a single card.
        assertEquals(amlodipineAndVitamin, rows(screen));

        // another day of the strip, with a noon and a 2 PM reminder: each in its own row
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 1 ? 2 : 1);
        // The two reminders go straight into the local table without the server, which shows how
        // the day view lays out the rows it reads from there.
        database.executeSql("insert into patient_reminders(row_id,medicine_id,user_medicine_id,dosage,frequency,reminder_date,"
                + "reminder_time,notes,medication_end_date,active_status,system_generated_flag) values"
                + "('901','601','0','2 tablets','Once a day','" + day + "','12:00:00','','" + day + "','Y','N'),"
                + "('902','603','0','1 tablet','Once a day','" + day + "','14:00:00','','" + day + "','Y','N')");
        // Booking.pickDay selects the date on the calendar, and the rows are redrawn for that day.
        Booking.pickDay(screen.findViewById(R.id.calendar_view), day.toString());
        // Rows come in time order: 8:00 AM, then the inserted noon and 2 PM reminders, then 8:00
        // PM, since 701 and 702 cover every day of their range.
        assertEquals(Arrays.asList(amlodipineAndVitamin.get(0), "12:00 PM|Paracetamol 500 mg\nDosage: 2 tablets\nNotes: ",
                "2:00 PM|Atorvastatin 10 mg\nDosage: 1 tablet\nNotes: ", amlodipineAndVitamin.get(1)), rows(screen));
    }

    @Test
    public void twoRemindersAtTheSameTimeEachArmTheirOwnAlarm() {
        Reminder_New screen = open(Reminder_New.class);
        assertTrue(Backend.await(() -> screen.contentLayout.getChildCount() > 0));
        LocalDate tomorrow = LocalDate.now().plusDays(1); // 701's Amlodipine is due at 08:00, and so is this Paracetamol
        database.executeSql("insert into patient_reminders(row_id,medicine_id,user_medicine_id,dosage,frequency,reminder_date,"
                + "reminder_time,notes,medication_end_date,active_status,system_generated_flag) values"
                + "('903','601','0','2 tablets','Once a day','" + tomorrow + "','08:00:00','','" + tomorrow + "','Y','N')");
        Booking.pickDay(screen.findViewById(R.id.calendar_view), tomorrow.toString());
        // Picking the day arms the new reminder's single alarm, and the Amlodipine alarm at the
        // same moment must still exist beside it.
        List<ScheduledAlarm> paracetamol = alarms("Take 2 tablets of Paracetamol 500 mg");
        assertEquals(1, paracetamol.size());
        // Equal trigger times mean the two alarms share a moment without either one replacing the
        // other.
        assertTrue(alarms(AMLODIPINE).stream().anyMatch(a -> a.triggerAtTime == paracetamol.get(0).triggerAtTime));
    }

    @Test
    public void weeklyCalendarShowsEveryReminderDayAndItsDetailsWithEditAndDisable() {
        Reminders_Screen screen = open(Reminders_Screen.class);
        assertTrue(Backend.await(() -> !screen.events.isEmpty() && !screen.loadingDialog.isShowing()));
        // WeekViewEvent ids are the reminder ids, so filtering on 701 gives one event per day of
        // its range.
        List<WeekViewEvent> amlodipine = screen.events.stream().filter(e -> e.getId() == 701).collect(Collectors.toList());
        assertEquals(DAYS_701, amlodipine.size());
        // An event's name holds the medicine, the dosage and the notes, each on its own line.
        assertEquals("Amlodipine 5 mg\n1 tablet\nAfter breakfast", amlodipine.get(0).getName());
        // Loading the calendar arms one alarm for each of 701's days still to come, and the
        // disabled 702 arms none.
        assertEquals(amlodipineAlarmsToCome(), alarms(AMLODIPINE).size());
        assertEquals(0, alarms("Take 1 capsule of Vitamin D3 1000 IU").size()); // disabled: no alarm

        // Tapping an event opens its details dialog, which holds the Edit and Disable buttons used
        // below.
        screen.onEventClick(amlodipine.get(0), new RectF());
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Amlodipine 5 mg", text(details.getWindow().getDecorView(), R.id.MyTextView_Bold_MedName));
        TextView toggle = details.findViewById(R.id.Button_Disable);
        assertEquals("Disable", toggle.getText().toString());
        toggle.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm!", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "No": nothing is sent
        // Declining the confirmation leaves every Amlodipine alarm armed.
        assertEquals(amlodipineAlarmsToCome(), alarms(AMLODIPINE).size());

        screen.onEventClick(amlodipine.get(0), new RectF());
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_Edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Add_Reminder_Screen.class.getName(), edit.getComponent().getClassName());
        assertEquals("Edit", edit.getStringExtra("Flag"));
        // The edit form gets the reminder as a serialized Medicine carrying id 701, together with
        // Flag "Edit".
        assertEquals("701", ((Medicine) edit.getSerializableExtra("Medication_Class")).getReminderId());

        screen.onEventClick(amlodipine.get(0), new RectF());
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_Disable).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Yes"
        assertTrue(Backend.await(() -> "Medication Disabled Successfully.".equals(ShadowToast.getTextOfLatestToast())
                && !screen.loadingDialog.isShowing()));
        // Disabling on the server also cancels every alarm of 701.
        assertEquals(0, alarms(AMLODIPINE).size());
        screen.onEventClick(amlodipine.get(0), new RectF()); // enabled again, as the other tests find it
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_Disable).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Backend.await(() -> "Medication Enabled Successfully.".equals(ShadowToast.getTextOfLatestToast())
                && !screen.loadingDialog.isShowing()));
    }

    @Test
    public void addAReminderOfANewOwnMedicineThatTheDayViewThenShows() {
        SessionPrefs.setPatientId(Patient1.app(), "patient2"); // its own medicines stay out of patient1's lists
        // A "Flag" of "Add" opens the form empty.
        Add_Reminder_Screen screen = open(Add_Reminder_Screen.class, "Flag", "Add");
        screen.findViewById(R.id.MyTextView_Regular_SelectMedication).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((EditText) pick.findViewById(R.id.EditText_SearchText)).setText("amlo"); // live search of org_medication
        ListView found = pick.findViewById(R.id.ListView_MedicationList);
        // The search box filters org_medication as it is typed, and "amlo" leaves one match.
        assertEquals(1, found.getAdapter().getCount());
        // Booking.layOut lays the list out so it has child views, and after the next search the
        // child count shows what is still drawn.
        Booking.layOut(found);
        ((EditText) pick.findViewById(R.id.EditText_SearchText)).setText("Omega"); // not in the list: no row is left shown
        assertEquals(0, found.getChildCount());
        pick.findViewById(R.id.LinearLayout_Add).performClick(); // own medicines
        Dialog own = ShadowDialog.getLatestDialog();
        ((EditText) own.findViewById(R.id.EditText_Med_Name)).setText("Omega 3 1000 mg");
        own.findViewById(R.id.LinearLayout_Add).performClick(); // createUserMedication
        // The new own medicine is created on the server, then shown as the selected medication
        // once the reply arrives.
        assertTrue(Backend.await(() -> text(screen.getWindow().getDecorView(), R.id.MyTextView_Regular_SelectMedication).equals("Omega 3 1000 mg")));

        // Starting two days ahead keeps every dose of the new reminder in the future.
        LocalDate start = LocalDate.now().plusDays(2);
        ((EditText) screen.findViewById(R.id.EditText_Dosage)).setText("1 capsule");
        pickDate(screen, R.id.MyTextView_Regular_Start_Date, start);
        pickDate(screen, R.id.MyTextView_Regular_End_Date, start.plusDays(1));
        pickTime(screen, 9, 15);
        screen.findViewById(R.id.MyTextView_Regular_Frequency).performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        frequency.findViewById(R.id.LinearLayout_Twice_day).performClick();
        frequency.findViewById(R.id.Button_Done).performClick();
        // Add sends the reminder, and the form finishes only after the server accepts it.
        screen.findViewById(R.id.ActionProcessButton_Add).performClick();
        assertTrue(Backend.await(screen::isFinishing));
        assertEquals("Reminder Added Successfully.", ShadowToast.getTextOfLatestToast());

        // The day view opened for patient2 reads that patient's reminders, where the new one
        // lives.
        Reminder_New dayView = open(Reminder_New.class, "ID", "patient2");
        assertTrue(Backend.await(() -> !dayView.loadingDialog.isShowing()));
        // The day after the start lies inside the two-day range the form set.
        Booking.pickDay(dayView.findViewById(R.id.calendar_view), start.plusDays(1).toString());
        assertTrue(rows(dayView).contains("9:15 AM|Omega 3 1000 mg\nDosage: 1 capsule\nNotes: "));
    }

    @Test
    public void editAReminderPrefillsTheFormSavesAndCancelsTheOldAlarms() throws Exception {
        // Starting tomorrow keeps the submitted reminder's alarm in the future, so loading the
        // list arms it.
        submitReminder(LocalDate.now().plusDays(1).toString(), "to edit");
        Medications_Screen list = myMedications();
        String id = list.medications.stream().filter(m -> "to edit".equals(m.getNotes())).findFirst().get().getReminderId();
        // A one-day reminder at 10:00 tomorrow arms a single alarm.
        assertEquals(1, alarms("Take 1 tablet of Paracetamol 500 mg").size());
        row(list, id).findViewById(R.id.ImageView_Edit).performClick();
        // The intent the edit icon started builds the form, so the form carries the reminder the
        // list passed to it.
        Add_Reminder_Screen screen = Robolectric.buildActivity(Add_Reminder_Screen.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View form = screen.getWindow().getDecorView();
        assertEquals("Edit Reminder", text(form, R.id.MyTextView_Regular_Title));
        assertEquals("Paracetamol 500 mg", text(form, R.id.MyTextView_Regular_SelectMedication));
        assertEquals("10:00", text(form, R.id.MyTextView_Regular_Reminder_Time));
        assertEquals("Twice a day", text(form, R.id.MyTextView_Regular_Frequency));

        screen.findViewById(R.id.MyTextView_Regular_SelectMedication).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((EditText) pick.findViewById(R.id.EditText_SearchText)).setText("ator");
        ListView found = pick.findViewById(R.id.ListView_MedicationList);
        // The first match for "ator" is Atorvastatin, and clicking its row selects it for the
        // reminder.
        found.getAdapter().getView(0, null, found).findViewById(R.id.LinearLayout_MainLay).performClick();
        ((EditText) screen.findViewById(R.id.EditText_Dosage)).setText("2 tablets");
        pickTime(screen, 6, 30); // earlier than now is fine: the reminder starts tomorrow
        screen.findViewById(R.id.ActionProcessButton_Add).performClick();
        assertTrue(Backend.await(screen::isFinishing));
        assertEquals("Reminder Updated Successfully.", ShadowToast.getTextOfLatestToast());
        // Saving the edit cancels the old Paracetamol alarm, whose message no longer matches the
        // changed medicine.
        assertEquals(0, alarms("Take 1 tablet of Paracetamol 500 mg").size());

        // A fresh list is loaded from the server, so the row shows the saved values.
        View edited = row(myMedications(), id);
        assertEquals("Atorvastatin 10 mg", text(edited, R.id.MyTextView_Bold_MedName));
        assertEquals("Take 2 tablets Twice a day", text(edited, R.id.MyTextView_Regular_Dosage));
        // Times show in 12-hour form, so the chosen 06:30 appears as 6:30 AM.
        assertEquals(" at 6:30 AM", text(edited, R.id.MyTextView_Regular_ReminderDate));
    }

    @Test
    public void myMedicationsListsNewestFirstWithStatusAndArmsTheActiveOnes() throws Exception {
        submitReminder("2024-06-01", "newer, sent last"); // past: it arms nothing
        Medications_Screen screen = myMedications();
        // reminderDate strings in yyyy-MM-dd form sort as dates do, so each one must be no earlier
        // than the next, which means newest first.
        for (int i = 1; i < screen.medications.size(); i++) {
            assertTrue(screen.medications.get(i - 1).getReminderDate().compareTo(screen.medications.get(i).getReminderDate()) >= 0);
        }
        View amlodipine = row(screen, "701");
        assertEquals("Amlodipine 5 mg", text(amlodipine, R.id.MyTextView_Bold_MedName));
        assertEquals("Take 1 tablet Once a day", text(amlodipine, R.id.MyTextView_Regular_Dosage));
        assertEquals(" at 8:00 AM", text(amlodipine, R.id.MyTextView_Regular_ReminderDate));
        // An active reminder is labelled Current Medication, and the disabled 702 is labelled
        // Discontinued.
        assertEquals("Current Medication", text(amlodipine, R.id.MyTextView_Bold_Time));
        assertEquals("Discontinued", text(row(screen, "702"), R.id.MyTextView_Bold_Time));
        // Loading My Medications arms the same alarms as the calendar does: one per Amlodipine day
        // to come and none for the disabled reminder.
        assertEquals(amlodipineAlarmsToCome(), alarms(AMLODIPINE).size());
        assertEquals(0, alarms("Take 1 capsule of Vitamin D3 1000 IU").size());
    }

    @Test
    public void disableThenEnableAUserReminderAfterConfirming() {
        Medications_Screen screen = myMedications();
        row(screen, "701").findViewById(R.id.ImageView_Disable).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm!", shadowOf(confirm).getTitle().toString());
        // On this list the positive button confirms, unlike in the calendar's dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is inflated anew on each poll, so the label change shows once the reloaded list
        // holds it.
        assertTrue(Backend.await(() -> "Medication Disabled Successfully.".equals(ShadowToast.getTextOfLatestToast())
                && !screen.progressDialog.isShowing() && text(row(screen, "701"), R.id.MyTextView_Bold_Time).equals("Discontinued")));
        assertEquals(0, alarms(AMLODIPINE).size());

        row(screen, "701").findViewById(R.id.ImageView_Enable).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.await(() -> "Medication Enabled Successfully.".equals(ShadowToast.getTextOfLatestToast())
                && !screen.progressDialog.isShowing() && text(row(screen, "701"), R.id.MyTextView_Bold_Time).equals("Current Medication")));
        // Enabling re-arms every Amlodipine alarm still to come.
        assertEquals(amlodipineAlarmsToCome(), alarms(AMLODIPINE).size());
    }

    @Test
    public void alarmPostsTheReminderThatOpensMyMedicationsAndRepeatsByItsFrequency() {
        myMedications();
        // The earliest Amlodipine alarm is the one that would fire next.
        ScheduledAlarm next = alarms(AMLODIPINE).stream().min((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime)).get();
        Intent fired = shadowOf(next.operation).getSavedIntent();
        // The receiver is called directly with the saved intent, as the fired alarm would deliver
        // it.
        new MyReceiver().onReceive(Patient1.app(), fired);
        NotificationManager notifications = (NotificationManager) Patient1.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id held in the intent's "UNIQUE" extra.
        Notification posted = shadowOf(notifications).getNotification(fired.getIntExtra("UNIQUE", 0));
        assertEquals("Reminder:", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(AMLODIPINE, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens My Medications for the same patient.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Medications_Screen.class.getName(), tap.getComponent().getClassName());
        assertEquals("patient1", tap.getStringExtra("ID"));
        // once a day: the next day has its own alarm, so nothing later is set under this one's code
        assertEquals(Arrays.asList(next.triggerAtTime), alarms(AMLODIPINE).stream().filter(a ->
                shadowOf(a.operation).getRequestCode() == shadowOf(next.operation).getRequestCode()).map(a -> a.triggerAtTime).collect(Collectors.toList()));

        // twice a day at 20:45 (the clock set there by the time zone): it arms the next morning's dose;
        // 12 h later that dose posts and arms nothing, as that day's own 20:45 alarm takes over
        TimeZone zone = TimeZone.getDefault();
        // Gives the UTC offset in minutes that makes the local clock read 20:45 now. It is kept
        // between -1080 and 359, so adding 12 hours below stays within ZoneOffset's limit of 18
        // hours either way. Example: with 600 minutes past midnight UTC (10:00), 1245 - 600 + 1080
        // = 1725, mod 1440 gives 285, and minus 1080 gives -795. That offset of -13:15 sets the
        // clock to 20:45 on the day before.
        int evening = (int) Math.floorMod(1245 - System.currentTimeMillis() / 60_000 + 1080, 1440) - 1080; // minutes
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(evening * 60)));
            // LocalDate.now() is read after the zone change, so it is the date on which it is now
            // 20:45.
            String at = LocalDate.now() + " 8:45 PM";
            // A triggerTime of 43200000 ms is the 12-hour interval of twice a day, and UNIQUE 1
            // gives this alarm and its notification their own id.
            Intent twice = new Intent(fired).putExtra("UNIQUE", 1).putExtra("UNIQUEMsg", "twice")
                    .putExtra("triggerTime", "43200000").putExtra("Date", at).putExtra("startingdate", at);
            new MyReceiver().onReceive(Patient1.app(), twice);
            // on a reminder's last day no dose comes after its End_date
            new MyReceiver().onReceive(Patient1.app(), new Intent(twice).putExtra("UNIQUE", 2).putExtra("UNIQUEMsg", "last day")
                    .putExtra("End_date", LocalDate.now() + " 11:59 PM"));
            // The End_date ends today, so tomorrow morning's dose would fall after it and nothing
            // is armed.
            assertEquals(0, alarms("last day").size());
            Intent morning = shadowOf(alarms("twice").get(0).operation).getSavedIntent();
            // Only the first digit of the minute is checked, so the next dose must be tomorrow at
            // 8:4x, twelve hours on.
            assertTrue(morning.getStringExtra("Date").startsWith(LocalDate.now().plusDays(1) + " 8:4"));
            // Moving the offset 12 hours forward puts the clock at 08:45 the next day, when the
            // morning dose fires.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(evening * 60 + 43_200)));
            // Clearing notifications lets the next check see only what the morning dose posts.
            notifications.cancelAll();
            new MyReceiver().onReceive(Patient1.app(), morning);
            assertEquals("twice", shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The only "twice" alarm left is the morning one itself, so the morning dose armed
            // nothing new.
            assertEquals(Arrays.asList(morning.getStringExtra("Date")), alarms("twice").stream()
                    .map(a -> shadowOf(a.operation).getSavedIntent().getStringExtra("Date")).collect(Collectors.toList()));
        } finally {
            // Restoring the zone keeps the shifted clock out of later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void eachFrequencyRepeatsByItsIntervalAPastTimeIsNotArmedAndMidnightStaysMidnight() {
        String[] frequencies = {"Once a day", "Twice a day", "Thrice a day", "Hourly", "Weekly", "Monthly"};
        // The "triggerTime" extra each frequency stores, in milliseconds: 0 for once a day, which
        // means no repeat, 43200000 for 12 hours, 3600000 for an hour and 604800000 for a week.
        String[] intervals = {"0", "43200000", "21600000", "3600000", "604800000", "2628000000"};
        for (int i = 0; i < frequencies.length; i++) {
            // The message is the frequency name, so alarms() can find each one. The 2099 dates lie
            // in the future, and each call uses its own request code, 100 + i.
            Reminder_New.scheduleAlarm(Patient1.app(), 100 + i, frequencies[i], Calendar.getInstance(),
                    "2099-01-0" + (i + 1) + " 9:00 AM", frequencies[i], "2099-12-31 11:59 PM");
            assertEquals(intervals[i], shadowOf(alarms(frequencies[i]).get(0).operation).getSavedIntent().getStringExtra("triggerTime"));
        }
        Reminder_New.scheduleAlarm(Patient1.app(), 200, "past", Calendar.getInstance(), "2020-01-01 9:00 AM", "Hourly", "2099-12-31 11:59 PM");
        // A start date in the past arms nothing, even for an hourly reminder that could still
        // repeat after now.
        assertEquals(0, alarms("past").size());

        Add_Reminder_Screen screen = open(Add_Reminder_Screen.class, "Flag", "Add");
        pickDate(screen, R.id.MyTextView_Regular_Start_Date, LocalDate.now().plusDays(1));
        // Five minutes past midnight stays "00:05" in both the form and reminderTime, rather than
        // becoming "12:05".
        pickTime(screen, 0, 5);
        assertEquals("00:05", text(screen.getWindow().getDecorView(), R.id.MyTextView_Regular_Reminder_Time));
        assertEquals("00:05", screen.reminderTime);
    }
}
