/*
 * Tests Doctor_Appointment_Screen under Robolectric against the test backend, using the Booking
 * and Backend helpers. Each test signs in and takes a free slot of Booking.DOCTOR. It then opens
 * the screen with the doctor's extras and waits for the loading dialog to close, both after the
 * first load and after each day pick. The first test covers the list of slots for a day, the
 * past-time and already-booked refusals, a booking made through the row popup, and the reminder
 * alarm that booking sets. The second books as a guest through the checks in the popup form. In
 * both tests, Booking.freeSlot returning a different slot afterwards shows the slot was taken.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import Common.AppUtils;
import Common.onelinecalendar.OneLineCalendarView;
import app.database.SessionPrefs;
import app.slot.Slot;
import com.nispok.snackbar.SnackbarManager;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Pick a day and a free slot of a doctor and book it, signed in or as a guest. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAppointmentScreenTest {

    /**
     * Starts the screen with the extras it reads (ID, Name, Qual, Tel, Img) and returns only after
     * the loading dialog has gone, so callers see the loaded slot list; the assertion fails the
     * test if await reports false.
     */
    static Doctor_Appointment_Screen open() {
        Intent intent = new Intent(Booking.app(), Doctor_Appointment_Screen.class).putExtra("ID", Booking.DOCTOR)
                .putExtra("Name", "Dr. Tom Okafor").putExtra("Qual", "MBBS").putExtra("Tel", "5550222").putExtra("Img", "");
        Doctor_Appointment_Screen screen = Robolectric.buildActivity(Doctor_Appointment_Screen.class, intent).setup().get();
        assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing()));
        return screen;
    }

    /**
     * Picking a day reloads the slots, so the loading dialog is awaited again before the caller
     * reads the list.
     */
    static void pickDay(Doctor_Appointment_Screen screen, String day) {
        Booking.pickDay(screen.findViewById(R.id.calendar_view), day);
        assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing()));
    }

    /**
     * The latest alert dialog titled "Confirmation!" is taken as proof that a booking went
     * through; the null check comes first because no dialog may have been shown yet.
     */
    static boolean confirmed() {
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && "Confirmation!".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void picksADayAndBooksAFreeSlotWithItsReminder() throws Exception {
        Booking.signIn("patient2", "2");
        Slot slot = Booking.freeSlot(Booking.DOCTOR, 1);
        Doctor_Appointment_Screen screen = open();
        RecyclerView slots = screen.findViewById(R.id.RecyclerView_Appointments);
        View error = screen.findViewById(R.id.MyTextView_Regular_ErrorMsg);

        // Round trip over days: the slot's day gives rows, a day twenty days ahead gives none and
        // shows the error text, and returning to the slot's day hides the error again.
        pickDay(screen, slot.getApptDate());
        assertTrue(slots.getAdapter().getItemCount() > 0);
        pickDay(screen, LocalDate.now().plusDays(20).toString());
        assertEquals(0, slots.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, error.getVisibility());
        pickDay(screen, slot.getApptDate());
        assertEquals(View.GONE, error.getVisibility());

        // A start of 2020-01-06 08:00 lies in the past, so the screen answers at once with a toast
        // and sends nothing.
        screen.onBookRequested("Y", slot.getId(), "2020-01-06 08:00:00", "2020-01-06 08:20:00");
        assertEquals("Can not book appointment for past date and time.", ShadowToast.getTextOfLatestToast());
        // The already-booked answer arrives as a snackbar after the request returns, hence the
        // wait on its text rather than a direct read.
        screen.onBookRequested("N", slot.getId(), slot.getApptDate() + " " + slot.getApptStartTime(), "");
        assertTrue(Backend.await(() -> "Appointment already booked.".equals(SnackbarManager.getCurrentSnackbar().getText().toString())));

        // The adapter's rows have view holders only after layout, so the list is laid out before
        // position 0 is read; its time text is the start and end formatted by AppUtils.formatTime
        // and joined by " - ".
        Booking.layOut(slots);
        View row = slots.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(AppUtils.formatTime(slot.getApptStartTime()) + " - " + AppUtils.formatTime(slot.getApptEndTime()),
                Backend.text(row, R.id.MyTextView_Regular_Time));
        // Tapping the row opens popupDialog, and its Book button sends the booking; success is
        // awaited as the confirmation dialog.
        row.findViewById(R.id.LinearLayout_MainLay).performClick();
        screen.popupDialog.findViewById(R.id.Button_Book).performClick();
        assertTrue(Backend.await(DoctorAppointmentScreenTest::confirmed));

        // The reminder's request code comes from AppUtils.getAlarmId of the appointment date, and
        // it fires at the slot start converted by AppUtils.toMillis.
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AppUtils.getAlarmId(slot.getApptDate()), shadowOf(alarm.operation).getRequestCode());
        assertEquals(AppUtils.toMillis(slot.getApptDate() + " " + slot.getApptStartTime()), alarm.triggerAtTime);
        assertNotEquals(slot.getId(), Booking.freeSlot(Booking.DOCTOR, 1).getId());
    }

    @Test
    public void guestFormIsCheckedThenBooksTheSlot() throws Exception {
        // An empty user id signs in as a guest, so the popup asks for name, mobile and email
        // before booking.
        Booking.signIn("", "2");
        Slot slot = Booking.freeSlot(Booking.DOCTOR, 2);
        Doctor_Appointment_Screen screen = open();
        screen.onBookRequested("Y", slot.getId(), slot.getApptDate() + " " + slot.getApptStartTime(),
                slot.getApptDate() + " " + slot.getApptEndTime());
        View form = screen.popupDialog.findViewById(R.id.Button_Book).getRootView();
        ((EditText) form.findViewById(R.id.EditText_Name)).setText("Grace Guest");
        ((EditText) form.findViewById(R.id.EditText_Mobile)).setText("55501");
        ((EditText) form.findViewById(R.id.EditText_EmailId)).setText("grace@example.com");
        // "55501" is rejected as a phone number first; once a ten-digit number is given, the
        // malformed email is the next field refused; only a fully valid form books.
        form.findViewById(R.id.Button_Book).performClick();
        assertEquals("Please enter valid Phone number.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.EditText_Mobile)).setText("5550199999");
        ((EditText) form.findViewById(R.id.EditText_EmailId)).setText("grace@");
        form.findViewById(R.id.Button_Book).performClick();
        assertEquals("Please enter valid Email id,", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.EditText_EmailId)).setText("grace@example.com");
        form.findViewById(R.id.Button_Book).performClick();
        assertTrue(Backend.await(DoctorAppointmentScreenTest::confirmed));
        // The guest's phone number is kept in SessionPrefs once the booking succeeds.
        assertEquals("5550199999", SessionPrefs.getPhoneNumber(screen));
        assertNotEquals(slot.getId(), Booking.freeSlot(Booking.DOCTOR, 2).getId());

        // My_Appointments_Screen opened with an empty ID and an empty GuestLogindata list shows
        // the guest's booking as its first row; the adapter is awaited because it is set only
        // after loading.
        Intent mine = new Intent(screen, My_Appointments_Screen.class).putExtra("ID", "")
                .putExtra("GuestLogindata", new java.util.ArrayList<Object>());
        My_Appointments_Screen list = Robolectric.buildActivity(My_Appointments_Screen.class, mine).setup().get();
        assertTrue(Backend.await(() -> list.adapter != null));
        assertEquals(slot.getApptDate(), ((app.appointment3.AppointmentItem) list.adapter.getItem(0)).getApptDate());
    }
}
