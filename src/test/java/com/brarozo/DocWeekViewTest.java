/*
 * Books a free slot of doctor 22 as patient2 of organisation 2 through the two week-view screens.
 * The first test takes a free slot from tomorrow on and finds its event through onMonthChange. It
 * checks the event's colour and start hour, taps it and books it from the dialog. The second test
 * steps the day grid forward to the slot's date, lays the grid out, checks the first cell's green
 * dot, taps it and books it. Both wait for DoctorAppointmentScreenTest.confirmed and then expect
 * the first free slot from tomorrow to have changed.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.slot.Slot;
import com.alamkanak.weekview.WeekViewEvent;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The week views of a doctor's slots: a tapped free slot is booked with updateAppointment. */
@RunWith(RobolectricTestRunner.class)
public class DocWeekViewTest {

    /**
     * Every screen here gets the same doctor: id Booking.DOCTOR and his display name.
     */
    private static Intent doctor(Class<?> screen) {
        return new Intent(Booking.app(), screen).putExtra("ID", Booking.DOCTOR).putExtra("Name", "Dr. Tom Okafor");
    }

    @Test
    public void weekViewBooksATappedFreeSlot() throws Exception {
        Booking.signIn("patient2", "2");
        // The slot is read from the stub before the screen opens, starting from tomorrow so a slot
        // earlier today is never chosen.
        Slot slot = Booking.freeSlot(Booking.DOCTOR, 1);
        Doc_Week_View_Screen screen = Robolectric.buildActivity(Doc_Week_View_Screen.class, doctor(Doc_Week_View_Screen.class)).setup().get();
        assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing() && !screen.appointments.isEmpty()));
        LocalDate day = LocalDate.parse(slot.getApptDate());
        // Events for the slot's month are matched by id, with the slot's string id parsed to a
        // long.
        WeekViewEvent event = screen.onMonthChange(day.getYear(), day.getMonthValue()).stream()
                .filter(e -> e.getId() == Long.parseLong(slot.getId())).findFirst().get();
        assertEquals(screen.getResources().getColor(R.color.Home__Greenbutton_color), event.getColor());
        // The event's start hour must equal the first two characters of the slot's start time, so
        // "09:30" gives 9.
        assertEquals(Integer.parseInt(slot.getApptStartTime().substring(0, 2)), event.getStartTime().get(Calendar.HOUR_OF_DAY));
        screen.onEventClick(event, new RectF());
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_Book).performClick();
        assertTrue(Backend.await(DoctorAppointmentScreenTest::confirmed));
        // After booking, the first free slot from tomorrow is a different one, so the booked slot
        // is no longer free.
        assertNotEquals(slot.getId(), Booking.freeSlot(Booking.DOCTOR, 1).getId());
    }

    @Test
    public void dayGridStepsToADayAndBooksATappedFreeSlot() throws Exception {
        Booking.signIn("patient2", "2");
        New_Doc_WeekView_Screen screen = Robolectric.buildActivity(New_Doc_WeekView_Screen.class, doctor(New_Doc_WeekView_Screen.class)).setup().get();
        assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing()));
        Slot slot = Booking.freeSlot(Booking.DOCTOR, 1);
        // Steps one day per click from today to the slot's date, so a slot three days ahead takes
        // three clicks. After each click the test waits for that day's load to finish.
        for (long d = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(slot.getApptDate())); d > 0; d--) {
            screen.findViewById(R.id.LinearLayout_NextDate).performClick();
            assertTrue(Backend.await(() -> !screen.loadingDialog.isShowing()));
        }
        RecyclerView grid = screen.findViewById(R.id.RecyclerView_Appointments);
        // The grid has no view holders until it is measured and laid out, so cell 0 cannot be
        // found before this.
        Booking.layOut(grid);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        ImageView dot = cell.findViewById(R.id.ImageView_Icon);
        // The first cell must show the green dot drawable, the one the test taps to book.
        assertEquals(R.drawable.green_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        cell.findViewById(R.id.LinearLayout_MainLay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_Book).performClick();
        assertTrue(Backend.await(DoctorAppointmentScreenTest::confirmed));
        assertNotEquals(slot.getId(), Booking.freeSlot(Booking.DOCTOR, 1).getId());
    }
}
