/*
 * Tests Home_Screen for patient1, whom Patient1.signIn sets up before each test and whose
 * ClinicDatabase it returns for direct SQL. Tests seed or empty tables, build the screen, and read
 * the activities it starts through the Robolectric shadow, one intent per read in start order.
 * They cover the organisation name shown on start, the medication tables the screen fills, and a
 * banner that opens the in-app browser. They also cover tile navigation, the login prompt a guest
 * gets, the items and targets of the side menu, logout, and a refused session check that signs the
 * patient out.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;
import com.brarozo.InAppBrowser.InAppBrowser;
import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import menu.SideMenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dashboard behind the licence check: its start calls, banners, tiles, side menu, log out and session check. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The database returned by sign-in, used to seed tables before the screen starts and to check
     * what the screen wrote.
     */
    private ClinicDatabase database;

    @Before
    public void setUp() {
        database = Patient1.signIn();
    }

    private Home_Screen home() {
        return Robolectric.buildActivity(Home_Screen.class).setup().get();
    }

    /**
     * Class name of the next started activity; each read consumes one intent, so reads must follow
     * the order of the clicks.
     */
    private static String opened(Home_Screen home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardShowsTheOrgFillsTheMedicationTablesAndOpensABanner() {
        // Seeds a banner of target type 'url' at sequence 1, with its image on the test server.
        // Emptying both medication tables first means the later counts can only be met by the
        // screen filling them.
        database.executeSql("insert or replace into org_banners(banner_id,org_id,banner_url,banner_seq,banner_target_type,"
                + "banner_target_value) values('31','1','" + Backend.server().baseUrl() + "images/banner-31.png','1','url',"
                + "'https://portal.example/offer')");
        database.executeSql("delete from org_medication");
        database.executeSql("delete from org_user_medication");
        Home_Screen home = home();
        assertEquals("Riverside Medical Centre", ((TextView) home.findViewById(R.id.MyTextView_Regular_HospitalName)).getText().toString());
        // Waits until org_medication has rows and org_user_medication has exactly one row for the
        // named medicine.
        assertTrue(Backend.await(() -> !database.queryScalar("select count(*) from org_medication").equals("0")
                && database.queryScalar("select count(*) from org_user_medication where mdcn_name='Vitamin D3 1000 IU'").equals("1")));

        ((ViewGroup) home.findViewById(R.id.SliderLayout_Glid)).getChildAt(0).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(InAppBrowser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://portal.example/offer", browser.getStringExtra("OpenURL"));
    }

    @Test
    public void tilesOpenTheirScreensAndAskAGuestToLogIn() {
        Home_Screen home = home();
        // The tiles and screens arrays are paired by index, and the pairing does not follow the
        // ids' names: Call_Emergency opens My_Appointments_Screen and Find_us opens
        // Investigations_Screen.
        int[] tiles = {R.id.LinearLayout_Call_Emergency, R.id.LinearLayout_Find_us, R.id.LinearLayout_Find_Doctor,
                R.id.LinearLayout_Gallery, R.id.LinearLayout_News, R.id.LinearLayout_Book_Appointment};
        Class<?>[] screens = {My_Appointments_Screen.class, Investigations_Screen.class, Medications_Screen.class,
                WebView_Screen.class, Feedback_Screen.class, Find_Doc_Screen.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }

        // Clearing the patient id makes the user a guest. Find_us then starts nothing and shows a
        // login prompt, and that prompt's negative button opens Login_Screen once the looper has
        // run.
        SessionPrefs.setPatientId(home, "");
        home.findViewById(R.id.LinearLayout_Find_us).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please login to use this feature.", shadowOf(alert).getMessage().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Login_Screen.class.getName(), opened(home));
    }

    /**
     * Collects every SideMenuItem under a view in depth-first layout order, without descending
     * into a SideMenuItem. It fills the given list in place and returns it.
     */
    private static List<SideMenuItem> menuItems(View view, List<SideMenuItem> found) {
        if (view instanceof SideMenuItem) {
            found.add((SideMenuItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                menuItems(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * A menu item's title is the text of its second child view.
     */
    private static String title(SideMenuItem item) {
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    /**
     * Fails the test with an AssertionError naming the title when no menu item has it.
     */
    private static SideMenuItem item(Home_Screen home, String title) {
        for (SideMenuItem item : menuItems(home.getWindow().getDecorView(), new ArrayList<>())) {
            if (title(item).equals(title)) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void sideMenuHoldsTheItemsHomeAddsAndOpensTheirScreens() {
        Home_Screen home = home();
        // After the left drawer is opened, the items are read in layout order and must be exactly
        // these ten titles.
        home.findViewById(R.id.Drawer_Indicator_Left).performClick();
        List<String> titles = new ArrayList<>();
        for (SideMenuItem item : menuItems(home.getWindow().getDecorView(), new ArrayList<>())) {
            titles.add(title(item));
        }
        assertEquals(Arrays.asList("Profile", "Medical Services", "Wellness", "Find Us", "Passcode", "Notifications",
                "Reminders", "FAQ", "Survey", "Logout"), titles);

        item(home, "Notifications").performClick();
        Intent notifications = shadowOf(home).getNextStartedActivity();
        assertEquals(Notification_Center_Screen.class.getName(), notifications.getComponent().getClassName());
        // The notifications screen receives the signed-in user id as its ID extra.
        assertEquals("patient1", notifications.getStringExtra("ID"));
        item(home, "Find Us").performClick();
        assertEquals(Contact_US.class.getName(), opened(home));
        item(home, "Profile").performClick();
        assertEquals(Profile_Screen.class.getName(), opened(home));
    }

    @Test
    public void logoutClearsTheLoginAndSignsOut() {
        Home_Screen home = home();
        item(home, "Logout").performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Logout!", shadowOf(alert).getTitle().toString());
        // The negative button performs the logout. Once the looper has run, the patient id is
        // empty, org_patient_master is empty, a sign-out activity has started with action
        // "Logout", and the home screen is finishing.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", SessionPrefs.getPatientId(home));
        assertEquals("0", database.queryScalar("select count(*) from org_patient_master"));
        Intent signOut = shadowOf(home).getNextStartedActivity();
        assertEquals(OktaActivity.class.getName(), signOut.getComponent().getClassName());
        assertEquals("Logout", signOut.getStringExtra("action"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRefusedSessionCheckSignsThePatientOutHere() {
        // Stores a session that looks valid (user, access token, expiry a minute ahead) and sets
        // an app access token the backend refuses. Starting with Action "ValidateToken" makes the
        // screen check that token.
        Patient1.app().getSharedPreferences("okta_oidc_session", 0).edit().putString("user", "patient1")
                .putString("access_token", "at-1").putLong("expires_at", System.currentTimeMillis() + 60_000).commit();
        SessionPrefs.setAccessToken(Patient1.app(), "oidc:nobody");
        Intent intent = new Intent(Patient1.app(), Home_Screen.class).putExtra("Action", "ValidateToken");
        Home_Screen home = Robolectric.buildActivity(Home_Screen.class, intent).setup().get();

        // The refusal empties the patient id and the patient table and shows the
        // App_Session_Expire message; this comes after a server reply, hence the wait.
        assertTrue(Backend.await(() -> SessionPrefs.getPatientId(home).isEmpty()
                && ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("0", database.queryScalar("select count(*) from org_patient_master"));
        assertEquals(home.getString(R.string.App_Session_Expire),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
