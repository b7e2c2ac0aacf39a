/*
 * Signs in patient1 of organisation 1 and opens the booking screen, which lists the stub's
 * doctors. It then checks that a doctor-name suggestion opens that doctor's detail and clears the
 * search box. Finally it checks that a speciality filter narrows the list to one doctor and that
 * clearing it restores all three.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.doctor.Doctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Book_Appointment_Screen: getDoctors listed, a doctor-name pick opening his detail, the speciality filter. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentScreenTest {

    @Test
    public void namePickOpensTheDoctorAndTheFilterNarrowsTheList() {
        Booking.signIn("patient1", "1");
        Book_Appointment_Screen screen = Robolectric.buildActivity(Book_Appointment_Screen.class).setup().get();
        StickyListHeadersListView list = screen.findViewById(R.id.StickyListHeadersListView);
        // The list adapter is set only once the getDoctors reply arrives, so the test waits for it
        // instead of reading the list at once.
        assertTrue(Backend.await(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getCount());

        // Typing "hart" leaves exactly one suggestion, and its row view is built so it can be
        // handed to the screen's item listener.
        screen.searchView.setText("hart");
        ListAdapter suggestions = screen.searchView.getAdapter();
        assertEquals(1, suggestions.getCount());
        View pick = suggestions.getView(0, null, list);
        // The listener is called directly with a null parent and zero position and id, so the
        // result rests only on the picked view.
        screen.searchView.getOnItemClickListener().onItemClick(null, pick, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Doc_detail_Screen.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("ID"));
        assertEquals("", screen.searchView.getText().toString());

        screen.findViewById(R.id.LinearLayout_Filter).performClick();
        ListView filters = screen.findViewById(R.id.ListView_FilterList);
        // Picks the third filter row by clicking its main layout, then applies the filter. The
        // list drops from three doctors to one.
        filters.getAdapter().getView(2, null, filters).findViewById(R.id.LinearLayout_MainLay).performClick();
        screen.findViewById(R.id.LinearLayout_ApplyLay).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Dr. Rahul Mehta", ((Doctor) list.getAdapter().getItem(0)).getDoctorName());
        // Clearing the filter brings the list back to the full three doctors.
        screen.findViewById(R.id.LinearLayout_ClearLay).performClick();
        assertEquals(3, list.getAdapter().getCount());
    }
}
