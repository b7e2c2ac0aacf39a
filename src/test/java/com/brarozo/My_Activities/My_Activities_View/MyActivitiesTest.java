/*
 * Robolectric tests drive the My_Activities_View screen, opened with a "Home" flag, across its
 * pending-orders tab (0), completed-orders tab (1) and invoices tab (2), and act on single rows:
 * discard, message, instructions, booking, report and pay. Every test starts with open, which
 * stores a patient session and waits for the view pager. Then tab selects a page and polls,
 * forcing layout each time, until that page's RecyclerView has the expected rows. filter works
 * from the filter button's popup menu, so it is used only after tab has shown a page that offers
 * the button.
 */
package com.brarozo.My_Activities.My_Activities_View;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SessionPrefs;

import com.brarozo.Backend;
import com.brarozo.Doctor_Appointment_Screen;
import com.brarozo.Investigation_Result_Screen;
import com.brarozo.PaymentActivities.PaymentActivity_View.PaymentActivity_View;
import com.brarozo.R;

import app.invoice.Invoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My activities (from the Home menu, by intent): orders per tab, acting on an order, invoices. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {
    /**
     * Kept so a test can recreate or tear down the same activity; each call to open replaces it
     * together with activity.
     */
    private ActivityController<My_Activities_View> controller;
    private My_Activities_View activity;

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being built; its return value is not needed
        // here.
        Backend.server();
    }

    /** Opens the screen for a signed-in patient (patient_user_id) of an org; the tabs show once doctors came. */
    private void open(String patient, String org) {
        Context context = RuntimeEnvironment.getApplication();
        // The session is stored before setup() runs the lifecycle, so the screen starts already
        // signed in as this patient and org; a second open overwrites these values.
        SessionPrefs.setSessionToken(context, "session-1");
        SessionPrefs.setPatientId(context, patient);
        SessionPrefs.setOrgId(context, org);
        controller = Robolectric.buildActivity(My_Activities_View.class, new Intent().putExtra("Flag", "Home")).setup();
        activity = controller.get();
        // The test waits for the pager to turn visible instead of sleeping for a fixed time; the
        // assertion fails if Backend.await reports the condition was not met.
        assertTrue(Backend.await(() -> activity.viewPager.getVisibility() == View.VISIBLE));
    }

    /** Selects a tab and waits until its list holds the given number of rows, laid out. */
    private RecyclerView tab(int index, int rows) {
        // Passing false switches the page at once with no scroll animation, so the next layout
        // already shows the chosen page.
        activity.viewPager.setCurrentItem(index, false);
        // A one-element array lets the lambda hand the found page out, because a lambda may only
        // capture effectively final locals.
        View[] page = new View[1];
        assertTrue(Backend.await(() -> {
            // A RecyclerView only creates its child views during a layout pass, so without this
            // getChildCount would stay 0 and the wait could never succeed.
            layout();
            // the page the pager shows: after a recreation the restored fragment, not getItem's new instance
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.ViewPager + ":" + index);
            page[0] = shown == null ? null : shown.getView();
            RecyclerView list = page[0] == null ? null : page[0].findViewById(R.id.RecyclerView);
            // Both counts must match: the adapter count shows the data arrived, and the child
            // count shows the rows were laid out, so callers may use getChildAt(0) up to rows-1.
            // With rows 0 the wait passes once the list is empty.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                    && list.getChildCount() == rows;
        }));
        // The page captured on the successful poll is searched again here, outside the lambda.
        return page[0].findViewById(R.id.RecyclerView);
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 pixels, so lists bind and
     * attach the rows that fit on screen.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void filter(int menuItem) {
        // The button is clicked first, as a user would, and only then is the menu item fired, with
        // flags 0, on activity.popupMenu.
        activity.filterButton.performClick();
        activity.popupMenu.getMenu().performIdentifierAction(menuItem, 0);
    }

    private static String dialogText(int id) {
        // The id must be present in the most recent dialog and must be a TextView, or the cast or
        // the null view fails the test.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void listsPendingAndCompletedOrdersAndFiltersTheCompletedTab() {
        open("patient1", "1");
        // Checks that the doctor list for org 1 was stored in the local table, with doctor 12
        // among the rows.
        assertEquals("Dr. Rahul Mehta", activity.database.row("select doctor_name from org_doctor_master where doctor_id='12'"));

        View pending = tab(0, 1).getChildAt(0);
        assertEquals(View.GONE, activity.filterButton.getVisibility()); // the pending tab has no filter menu
        assertEquals("Lipid Profile", text(pending, R.id.MyTextView_Bold_Dipartment));
        assertEquals("14-08-2024", text(pending, R.id.MyTextView_Regular_Date));
        assertEquals("31-12-2030", text(pending, R.id.MyTextView_Bold_ExpireTime));
        // getCreatedFromResId tells which drawable resource the department image was built from; a
        // lab order uses the lab icon.
        assertEquals(R.drawable.icon_lab_128, shadowOf(((android.widget.ImageView) pending.findViewById(R.id.ImageView_Dipartment))
                .getDrawable()).getCreatedFromResId());

        // Unfiltered, patient1's completed tab holds two orders: one discarded and one completed.
        tab(1, 2);
        filter(R.id.discarded);
        View discarded = tab(1, 1).getChildAt(0);
        assertEquals("Echocardiogram", text(discarded, R.id.MyTextView_Bold_Dipartment));
        assertEquals("Discarded", text(discarded, R.id.MyTextView_Bold_Approval));
        // A discarded order shows no expiry date block.
        assertEquals(View.GONE, discarded.findViewById(R.id.LinearLayout_ExpireDate).getVisibility());
        filter(R.id.completed);
        assertEquals("Complete Blood Count", text(tab(1, 1).getChildAt(0), R.id.MyTextView_Bold_Dipartment));
        filter(R.id.all_activities);
        // "All activities" clears the filter and brings back both rows.
        tab(1, 2);
    }

    @Test
    public void discardMovesTheOrderToTheCompletedTabAsDiscarded() {
        open("patient2", "2");
        // The delete icon on the only pending row discards that order.
        tab(0, 1).getChildAt(0).findViewById(R.id.ImageView_Delete).performClick();
        tab(0, 0);
        // The first page is taken from the adapter itself so its empty-state text can be checked.
        View page = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.MyTextView_Regular_NoActivities).getVisibility());
        // Opening the screen again checks that the discard was stored and reloaded, not only
        // removed from the list in memory.
        open("patient2", "2");
        View row = tab(1, 1).getChildAt(0);
        assertEquals("Skin Biopsy", text(row, R.id.MyTextView_Bold_Dipartment));
        assertEquals("Discarded", text(row, R.id.MyTextView_Bold_Approval));
    }

    @Test
    public void messagesTheOrderingDoctor() {
        open("patient1", "1");
        tab(0, 1).getChildAt(0).findViewById(R.id.ImageView_Message).performClick();
        assertEquals("Dr. Amelia Hart", dialogText(R.id.TextView_DoctorName));
        // The subject is "Query on " followed by the order's instruction text, so "Fast for 12
        // hours." gives "Query on Fast for 12 hours.".
        assertEquals("Query on Fast for 12 hours.", dialogText(R.id.EditText_Subject));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.EditText_Message)).setText("May I drink water?");
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_SendMessage).performClick();
        // The null check comes first because the message view appears only once the reply has
        // replaced the dialog content.
        assertTrue(Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.MyTextView_Bold_Message) != null
                && dialogText(R.id.MyTextView_Bold_Message).equals("Message sent")));
    }

    @Test
    public void readsInstructionsBooksWithTheDoctorAndOpensTheFilteredRowsReport() {
        open("patient1", "1");
        View row = tab(0, 1).getChildAt(0);
        row.findViewById(R.id.ImageView_Information).performClick();
        assertEquals("Fast for 12 hours.", dialogText(R.id.MyTextView_Regular_InstructionDetails));

        row.findViewById(R.id.ImageView_Calender).performClick();
        // getNextStartedActivity removes the oldest recorded intent, so each call here reads a
        // different started screen.
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(Doctor_Appointment_Screen.class.getName(), booking.getComponent().getClassName());
        assertEquals("Dr. Amelia Hart", booking.getStringExtra("Name"));
        assertEquals("MBBS, MD (Cardiology)", booking.getStringExtra("Qual"));

        tab(1, 2);
        filter(R.id.discarded);
        // Tapping the discarded row, after filtering, opens its investigation report; the intent
        // carries order id 803 and the doctor's name.
        tab(1, 1).getChildAt(0).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(Investigation_Result_Screen.class.getName(), report.getComponent().getClassName());
        assertEquals("803", report.getStringExtra("id"));
        assertEquals("Dr. Amelia Hart", report.getStringExtra("doctor"));
    }

    @Test
    public void listsInvoicesFiltersThemAndPaysAnUnpaidOne() {
        open("patient1", "1");
        RecyclerView invoices = tab(2, 2);
        assertEquals("INV-2024-001", text(invoices.getChildAt(0), R.id.MyTextView_Bold_InvoiceNo));
        // The first invoice has its Pay Now block hidden and the second shows it, which matches
        // the unpaid filter below leaving only INV-2024-002.
        assertEquals(View.GONE, invoices.getChildAt(0).findViewById(R.id.MaterialRippleLayout_PayNow).getVisibility());
        assertEquals(View.VISIBLE, invoices.getChildAt(1).findViewById(R.id.MaterialRippleLayout_PayNow).getVisibility());

        filter(R.id.unpaid);
        View unpaid = tab(2, 1).getChildAt(0);
        assertEquals("INV-2024-002", text(unpaid, R.id.MyTextView_Bold_InvoiceNo));
        assertEquals("85.50", text(unpaid, R.id.MyTextView_Bold_TotalAmount));
        // Nothing has been paid on this invoice yet, so the balance equals the total.
        assertEquals("85.50", text(unpaid, R.id.MyTextView_Bold_BalanceAmount));
        unpaid.findViewById(R.id.LinearLayout_PayNow).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity_View.class.getName(), pay.getComponent().getClassName());
        // The whole Invoice travels as a Serializable extra under "invoiceData".
        assertEquals("INV-2024-002", ((Invoice) pay.getSerializableExtra("invoiceData")).getInvoiceNumber());
    }

    @Test
    public void afterTheScreenIsRecreatedTheInvoicesTabStillFilters() {
        open("patient1", "1");
        tab(2, 2);
        // The recreated activity comes from the same controller, and tab then finds the restored
        // fragment by its tag.
        activity = controller.recreate().get(); // e.g. the phone turned: the invoices tab is shown again
        tab(2, 2);
        // The filter must still act on the restored page's list, not on a fresh fragment that is
        // never shown.
        filter(R.id.unpaid);
        assertEquals("INV-2024-002", text(tab(2, 1).getChildAt(0), R.id.MyTextView_Bold_InvoiceNo));
    }

    @Test
    public void leavingBeforeTheInvoicesCameThenComingBackListsThem() {
        open("patient1", "1");
        activity.viewPager.setCurrentItem(2, false);
        // Laying out the invoices page makes it ask for its list, which starts a request before
        // the screen is torn down.
        layout(); // the invoices page asks for its list
        controller.pause().stop().destroy(); // left before the reply came
        // A new session and activity follow; the test passes only if this fresh screen still lists
        // both invoices after the first screen went away before its reply.
        open("patient1", "1");
        tab(2, 2);
    }
}
