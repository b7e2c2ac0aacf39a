/*
 * Opens the doctor list for all specialities as patient1 of organisation 1, taps the first row and
 * builds the detail screen from the intent it starts. The detail shows the name, phone and email
 * for doctor 11, plus his timing text once that loads. Its week-view entry opens the appointment
 * screen with the phone as "Tel", and the timing text opens the week view. After allow_booking is
 * set to 'No' in the local table, a freshly built detail screen hides the booking entry.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Doctor detail: a row of the doctor list opens the doctor from the local table with his weekly timings. */
@RunWith(RobolectricTestRunner.class)
public class DocDetailScreenTest {

    @Test
    public void showsTheDoctorHisTimingsAndTheBookingEntryWhenBookingIsAllowed() {
        Booking.signIn("patient1", "1");
        Intent list = new Intent(Booking.app(), Find_Doc_Screen.class).putExtra("SpecialityID", "");
        Find_Doc_Screen finder = Robolectric.buildActivity(Find_Doc_Screen.class, list).setup().get();
        StickyListHeadersListView doctors = finder.findViewById(R.id.StickyListHeadersListView);
        // The list adapter appears only after the doctors load, so the test waits for it before
        // building row 0.
        assertTrue(Backend.await(() -> doctors.getAdapter() != null));
        doctors.getAdapter().getView(0, null, doctors).findViewById(R.id.LinearLayout_MainLay).performClick();
        Intent detail = shadowOf(finder).getNextStartedActivity();
        assertEquals("11", detail.getStringExtra("ID"));

        // The detail screen is built from the exact intent the list started, so the "ID" extra is
        // the one the row set.
        Doc_detail_Screen screen = Robolectric.buildActivity(Doc_detail_Screen.class, detail).setup().get();
        assertEquals("Dr. Amelia Hart", Backend.text(screen, R.id.MyTextView_Regular_UserName));
        assertEquals("5550111", Backend.text(screen, R.id.MyTextView_Regular_PhoneNo));
        assertEquals("amelia.hart@example.com", Backend.text(screen, R.id.MyTextView_Regular_EmaiID));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.MaterialRippleLayout_BookAppointment).getVisibility());
        // The timing text fills in later than the other fields. The test waits for "Timing:"
        // before comparing the exact two-line value.
        assertTrue(Backend.await(() -> Backend.text(screen, R.id.MyTextView_Regular_DocTiming).contains("Timing:")));
        assertEquals("Mon - Sat\nTiming: 09:00 AM - 12:00 PM", Backend.text(screen, R.id.MyTextView_Regular_DocTiming));

        screen.findViewById(R.id.LinearLayout_WeekView).performClick();
        Intent book = shadowOf(screen).getNextStartedActivity();
        assertEquals(Doctor_Appointment_Screen.class.getName(), book.getComponent().getClassName());
        assertEquals("5550111", book.getStringExtra("Tel"));
        screen.findViewById(R.id.MyTextView_Regular_DocTiming).performClick();
        assertEquals(Doc_Week_View_Screen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Only the local table is changed. A new screen from the same intent reads 'No' and sets
        // the booking entry to GONE.
        screen.database.executeSql("update org_doctor_master set allow_booking='No' where doctor_id='11'");
        Doc_detail_Screen notBookable = Robolectric.buildActivity(Doc_detail_Screen.class, detail).setup().get();
        assertEquals(View.GONE, notBookable.findViewById(R.id.MaterialRippleLayout_BookAppointment).getVisibility());
    }
}
