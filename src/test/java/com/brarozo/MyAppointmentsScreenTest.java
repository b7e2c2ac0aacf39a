/*
 * Tests My_Appointments_Screen against appointments booked through Booking for patient2. open
 * starts the screen for a user id and waits for loading. row finds the list row for a slot's date
 * and start time, skipping cancelled rows. tap rebuilds that row's view and clicks one of its
 * buttons, and answer checks the latest dialog title, presses a button and runs the main looper.
 * setReminder reuses DoctorAppointmentScreenTest.open to schedule the booking reminder, giving the
 * cancel and notification tests an alarm to inspect. The tests cover list order and row contents,
 * confirm, cancel, the two-hour refusal, reschedule through Doctor_Appointment_Screen, calling and
 * the reminder notification.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import Common.AppUtils;
import app.adapter.AppointmentsAdapter;
import app.appointment3.AppointmentItem;
import app.slot.Slot;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My appointments: the list, confirm, cancel (two-hour rule, reminder cancelled), reschedule, call, and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsScreenTest {

    private static My_Appointments_Screen open(String id) {
        Intent intent = new Intent(Booking.app(), My_Appointments_Screen.class).putExtra("ID", id);
        My_Appointments_Screen screen = Robolectric.buildActivity(My_Appointments_Screen.class, intent).setup().get();
        assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing()));
        return screen;
    }

    /** The row of the booked slot. */
    private static int row(My_Appointments_Screen screen, Slot slot) {
        // Returns -1 when no row matches. Cancelled rows are skipped, so a cancelled booking of
        // the same slot never counts as found; the cancel and reschedule tests rely on this.
        for (int i = 0; i < screen.adapter.getCount(); i++) {
            AppointmentItem item = (AppointmentItem) screen.adapter.getItem(i);
            if (item.getApptDate().equals(slot.getApptDate()) && item.getApptStartTime().equals(slot.getApptStartTime())
                    && !item.getApptStatus().equals("Cancelled")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The view is built with no convert view, so it reflects the adapter's current item; it is
     * returned so callers can read its texts.
     */
    private static View tap(My_Appointments_Screen screen, Slot slot, int button) {
        ListView list = screen.findViewById(R.id.ListView_AppointmentList);
        View view = screen.adapter.getView(row(screen, slot), null, list);
        view.findViewById(button).performClick();
        return view;
    }

    private static void answer(String title, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the dialog click before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reminder alarm as Doctor_Appointment_Screen sets it at booking. */
    private static void setReminder(Slot slot) {
        // A booking screen is opened only to call its setReminder. Its startTime is first set to
        // the slot's date and start, converted by AppUtils.convertDate.
        Doctor_Appointment_Screen booking = DoctorAppointmentScreenTest.open();
        booking.startTime = AppUtils.convertDate(slot.getApptDate() + " " + slot.getApptStartTime());
        booking.setReminder();
    }

    @Test
    public void listsTheAppointmentsNewestFirstWithTheirButtons() throws Exception {
        Booking.signIn("patient2", "2");
        Slot early = Booking.book(Booking.freeSlot(Booking.DOCTOR, 1));
        Slot late = Booking.book(Booking.freeSlot(Booking.DOCTOR, 5));
        My_Appointments_Screen screen = open("patient2");
        // Rows run newest first, so the later-booked slot must sit above the earlier one.
        assertTrue(row(screen, late) < row(screen, early));
        // The Call tap only serves to get the row view, whose doctor, speciality, Booked status,
        // appointment type and all four action bars are then checked.
        View view = tap(screen, early, R.id.Button_Call);
        assertEquals("Dr. Tom Okafor", Backend.text(view, R.id.MyTextView_Bold_DocName));
        assertEquals("General Medicine", Backend.text(view, R.id.MyTextView_Regular_DoctorSpec));
        assertEquals("Booked", Backend.text(view, R.id.MyTextView_Regular_Status));
        assertEquals("General Appointment", Backend.text(view, R.id.MyTextView_Regular_AppointmentType));
        for (int id : new int[] {R.id.LinearLayout_Confirm, R.id.LinearLayout_Cancel, R.id.LinearLayout_Call, R.id.LinearLayout_Reschedule}) {
            assertEquals(View.VISIBLE, view.findViewById(id).getVisibility());
        }
        // Showing an empty list leaves no rows. Member 1004 has no appointments, so its screen
        // shows the error text instead.
        screen.showAppointments(new ArrayList<>()); // the last one gone: the list is empty
        assertEquals(0, screen.listView.getCount());
        My_Appointments_Screen member = open("1004");
        assertEquals(View.VISIBLE, member.findViewById(R.id.MyTextView_ErrorMsg).getVisibility());
    }

    @Test
    public void confirmMarksTheAppointmentConfirmed() throws Exception {
        Booking.signIn("patient2", "2");
        Slot slot = Booking.book(Booking.freeSlot(Booking.DOCTOR, 2));
        My_Appointments_Screen screen = open("patient2");
        tap(screen, slot, R.id.Button_Confirm);
        answer("Confirmation!", DialogInterface.BUTTON_NEGATIVE);
        // Polls until the row reads "Confirmed". The rebuilt row then hides its Confirm bar.
        assertTrue(Backend.await(() -> row(screen, slot) >= 0
                && ((AppointmentItem) screen.adapter.getItem(row(screen, slot))).getApptStatus().equals("Confirmed")));
        assertEquals(View.GONE, tap(screen, slot, R.id.Button_Confirm).findViewById(R.id.LinearLayout_Confirm).getVisibility());
    }

    @Test
    public void cancelFreesTheSlotAndCancelsTheBookingReminder() throws Exception {
        Booking.signIn("patient2", "2");
        Slot slot = Booking.book(Booking.freeSlot(Booking.DOCTOR, 3));
        // Exactly one alarm exists before cancelling. After the cancel the alarm list is empty and
        // freeSlot returns the same slot again, showing it was freed.
        setReminder(slot);
        AlarmManager alarms = (AlarmManager) Booking.app().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        My_Appointments_Screen screen = open("patient2");
        tap(screen, slot, R.id.Button_Cancel);
        answer("Confirm Cancellation!", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Backend.await(() -> row(screen, slot) < 0 && !screen.loadingDialog.isShowing()));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(slot.getId(), Booking.freeSlot(Booking.DOCTOR, 3).getId());
    }

    @Test
    public void withinTwoHoursCancellingIsRefused() {
        Booking.signIn("patient2", "2");
        My_Appointments_Screen screen = open("patient2");
        // An appointment one hour from now falls inside the two-hour limit. It is built from JSON
        // with cancel flag 'Y' and shown through its own adapter, so only the time rule decides.
        Date soon = new Date(System.currentTimeMillis() + 60 * 60 * 1000);
        String json = "{'id':'9','appt_date':'" + new SimpleDateFormat("yyyy-MM-dd").format(soon) + "','appt_start_time':'"
                + new SimpleDateFormat("HH:mm:ss").format(soon) + "','appt_cancel_new_flag':'Y'}";
        AppointmentsAdapter adapter = new AppointmentsAdapter(screen, Arrays.asList(new Gson().fromJson(json, AppointmentItem.class)));
        adapter.getView(0, null, null).findViewById(R.id.Button_Cancel).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cannot cancel appointment before 2 hours of appointment time", shadowOf(alert).getMessage().toString());
        // The refusal shows only a negative button. Pressing it must not start a request, which
        // the unchanged loadingDialog reference shows.
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        Object load = screen.loadingDialog;
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(load == screen.loadingDialog);
    }

    @Test
    public void rescheduleMovesTheAppointmentToTheNewSlot() throws Exception {
        Booking.signIn("patient2", "2");
        Slot old = Booking.book(Booking.freeSlot(Booking.DOCTOR, 4));
        My_Appointments_Screen screen = open("patient2");
        tap(screen, old, R.id.Button_Reschedule);
        // Reschedule starts the picker for a result, marked by the "resechdule" extra "yes"; that
        // same intent is used to open the picker.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("yes", intent.getStringExtra("resechdule"));
        Doctor_Appointment_Screen picker = Robolectric.buildActivity(Doctor_Appointment_Screen.class, intent).setup().get();
        Slot slot = Booking.freeSlot(Booking.DOCTOR, 6);
        picker.onBookRequested("Y", slot.getId(), slot.getApptDate() + " " + slot.getApptStartTime(), slot.getApptDate() + " " + slot.getApptEndTime());
        // In reschedule mode the popup's book button reads "Reschedule" instead of offering a
        // plain booking.
        assertEquals("Reschedule", Backend.text(picker.popupDialog.findViewById(R.id.Button_Book).getRootView(), R.id.Button_Book));
        picker.popupDialog.findViewById(R.id.Button_Book).performClick();
        assertTrue(Backend.await(DoctorAppointmentScreenTest::confirmed));
        answer("Confirmation!", DialogInterface.BUTTON_NEGATIVE);
        // After confirming, the picker sets RESULT_OK. Feeding that result back to the list screen
        // makes it reload, and the new slot appears while the old one is gone.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertTrue(Backend.await(() -> row(screen, slot) >= 0 && !screen.loadingDialog.isShowing()));
        assertEquals(-1, row(screen, old));
    }

    @Test
    public void callDialsTheDoctor() throws Exception {
        Booking.signIn("patient2", "2");
        Slot slot = Booking.book(Booking.freeSlot(Booking.DOCTOR, 3));
        // With CALL_PHONE granted, the Call button dials at once with ACTION_CALL to the doctor's
        // tel: number.
        shadowOf(Booking.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        My_Appointments_Screen screen = open("patient2");
        tap(screen, slot, R.id.Button_Call);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550222", call.getDataString());
    }

    @Test
    public void reminderAlarmPostsTheAppointmentNotificationOnce() throws Exception {
        Booking.signIn("patient2", "2");
        Slot slot = Booking.book(Booking.freeSlot(Booking.DOCTOR, 2));
        setReminder(slot);
        AlarmManager alarms = (AlarmManager) Booking.app().getSystemService(Context.ALARM_SERVICE);
        // The intent the alarm would deliver is taken from its PendingIntent and passed straight
        // to MyReceiver. The scheduled list is cleared first, so the final size of 0 shows the
        // receiver did not schedule the alarm again.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        shadowOf(alarms).getScheduledAlarms().clear();
        new MyReceiver().onReceive(Booking.app(), fired);
        NotificationManager notifications = (NotificationManager) Booking.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification names the doctor and time, and its content intent opens
        // My_Appointments_Screen.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shadowOf(notification).getContentText().toString().startsWith("You have an Appointment with Dr. Tom Okafor at "));
        assertEquals(My_Appointments_Screen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
