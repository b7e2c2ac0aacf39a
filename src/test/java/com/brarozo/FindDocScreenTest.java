/*
 * Checks the doctor list of Find_Doc_Screen against the backend data for patient1. open signs in,
 * starts the screen with a speciality id (empty for all), and waits until the adapter is set and
 * loading has ended. rows flattens each adapter item into one string so whole lists can be
 * compared at once. The tests cover a doctor listed under each of his specialities, applying and
 * clearing the drawer filter, and the name search both alone and after it is cleared, including
 * the error text when nothing matches.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.doctor.Doctor;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Find a doctor: the list of getDoctors under speciality headers, the speciality filter and the name search. */
@RunWith(RobolectricTestRunner.class)
public class FindDocScreenTest {

    private Find_Doc_Screen open(String specialityId) {
        Booking.signIn("patient1", "1");
        Intent intent = new Intent(Booking.app(), Find_Doc_Screen.class).putExtra("Title", "Doctors")
                .putExtra("SpecialityID", specialityId);
        Find_Doc_Screen screen = Robolectric.buildActivity(Find_Doc_Screen.class, intent).setup().get();
        StickyListHeadersListView list = screen.findViewById(R.id.StickyListHeadersListView);
        assertTrue(Backend.await(() -> list.getAdapter() != null && !screen.loadingDialog.isShowing()));
        return screen;
    }

    /** Each row as "speciality | name | phone | email | image file". */
    private static List<String> rows(Find_Doc_Screen screen) {
        List<String> rows = new ArrayList<>();
        StickyListHeadersListView list = screen.findViewById(R.id.StickyListHeadersListView);
        // A hidden list counts as no rows, so the result is empty whenever the screen shows its
        // error text instead.
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Doctor d = (Doctor) list.getAdapter().getItem(i);
                rows.add(d.getDoctorSpecialityId1() + " | " + d.getDoctorName() + " | " + d.getDoctorPhoneNo() + " | "
                        + d.getDoctorEmailId() + " | " + d.getDoctorImageUrl().replaceAll(".*/", ""));
            }
        }
        return rows;
    }

    @Test
    public void listsEachDoctorUnderEachOfHisSpecialities() {
        Find_Doc_Screen screen = open("");
        // There are three rows but only two doctors: the first doctor appears once under each of
        // his two specialities, and the count of 2 in org_doctor_master shows these rows are not
        // separate records.
        assertEquals(List.of(
                "Cardiology | Dr. Amelia Hart | 5550111 | amelia.hart@example.com | doctor-11.png",
                "General Medicine | Dr. Amelia Hart | 5550111 | amelia.hart@example.com | doctor-11.png",
                "Paediatrics | Dr. Rahul Mehta | 5550112 | rahul.mehta@example.com | doctor-12.png"), rows(screen));
        assertEquals("2", screen.database.queryScalar("select count(*) from org_doctor_master"));
    }

    @Test
    public void drawerFilterShowsTheCheckedSpecialitiesAndClearShowsAll() {
        Find_Doc_Screen screen = open("");
        // The drawer lists three specialities. Checking the third and applying leaves only its
        // doctor, and Clear brings all three rows back.
        screen.findViewById(R.id.LinearLayout_Filter).performClick();
        ListView filters = screen.findViewById(R.id.ListView_FilterList);
        assertEquals(3, filters.getAdapter().getCount());
        filters.getAdapter().getView(2, null, filters).findViewById(R.id.LinearLayout_MainLay).performClick();
        screen.findViewById(R.id.LinearLayout_ApplyLay).performClick();
        assertEquals(List.of("Paediatrics | Dr. Rahul Mehta | 5550112 | rahul.mehta@example.com | doctor-12.png"), rows(screen));
        screen.findViewById(R.id.LinearLayout_ClearLay).performClick();
        assertEquals(3, rows(screen).size());
    }

    @Test
    public void clearingASearchShowsTheDoctorsOfAllCheckedSpecialities() {
        Find_Doc_Screen screen = open("");
        screen.findViewById(R.id.LinearLayout_Filter).performClick();
        ListView filters = screen.findViewById(R.id.ListView_FilterList);
        // With the first and third specialities checked, typing a name and then clearing it
        // restores the filtered list rather than every doctor: two rows, not three.
        filters.getAdapter().getView(0, null, filters).findViewById(R.id.LinearLayout_MainLay).performClick();
        filters.getAdapter().getView(2, null, filters).findViewById(R.id.LinearLayout_MainLay).performClick();
        screen.findViewById(R.id.LinearLayout_ApplyLay).performClick();
        screen.findViewById(R.id.LinearLayout_Search).performClick();
        EditText field = (EditText) ((MaterialSearchView) screen.findViewById(R.id.search_view)).getChildAt(0);
        field.setText("hart");
        field.setText("");
        assertEquals(List.of(
                "Cardiology | Dr. Amelia Hart | 5550111 | amelia.hart@example.com | doctor-11.png",
                "Paediatrics | Dr. Rahul Mehta | 5550112 | rahul.mehta@example.com | doctor-12.png"), rows(screen));
    }

    @Test
    public void nameSearchNarrowsTheListWithinTheGivenSpeciality() {
        // Speciality "2" shows one doctor. The search matches names regardless of case ("hart"
        // finds "Hart"), a name outside this speciality gives no rows, and the error text then
        // shows.
        Find_Doc_Screen screen = open("2");
        assertEquals(1, rows(screen).size());
        screen.findViewById(R.id.LinearLayout_Search).performClick();
        MaterialSearchView search = screen.findViewById(R.id.search_view);
        EditText field = (EditText) search.getChildAt(0);
        field.setText("hart");
        assertEquals(List.of("General Medicine | Dr. Amelia Hart | 5550111 | amelia.hart@example.com | doctor-11.png"), rows(screen));
        field.setText("Mehta");
        assertEquals(List.of(), rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.MyTextView_Regular_ErrorMsg).getVisibility());
    }
}
