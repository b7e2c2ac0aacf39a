/*
 * Drives the sign-in screens under Robolectric against the Backend test server. Each test starts
 * one activity with key/value extras and clicks its views. It then waits with Backend.await or
 * Backend.awaitNext for the next started activity and checks what landed in SessionPrefs and the
 * ClinicDatabase tables. The passcode tests chain screens by building the second PassCodeScreen
 * from the intent the first one started. setUp runs before every test, and tearDown removes the
 * oidc.user property one test sets.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;

import com.brarozo.OktaActivity.OktaActivityView.OktaActivity;
import com.brarozo.PassCodeScreen.PassCodeScreen;
import com.brarozo.Terms_Conditions.Terms_Conditions_Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sign-in path behind the licence check: organisation, terms, OIDC sign-in and out, passcode. */
@RunWith(RobolectricTestRunner.class)
public class SignInPathTest {
    /**
     * The Robolectric application; preferences, the database component and started-activity checks
     * all go through it.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with Backend.server() called and a session
        // token already stored.
        Backend.server();
        SessionPrefs.setSessionToken(app, "test-session");
    }

    @After
    public void tearDown() {
        // System properties outlive a test in the same JVM, so without this the "nobody" user set
        // by failedSignInShowsServerMessage would leak into later sign-in tests.
        System.clearProperty("oidc.user");
    }

    private ClinicDatabase database() {
        return MyApplication.get(app).getComponent().clinicDatabase();
    }

    /**
     * Extras are read in pairs, key then value, so start(X, "From", "Home_Screen") puts
     * From=Home_Screen; an odd count throws at extras[i + 1]. setup() takes the activity through
     * its start-up lifecycle before it is returned.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, String digits) {
        // Each of the four fields gets one character, so "1234" puts "1", "2", "3", "4"; a string
        // shorter than four throws from substring, and extra characters are ignored.
        int[] ids = {R.id.EditText_1, R.id.EditText_2, R.id.EditText_3, R.id.EditText_4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(digits.substring(i, i + 1));
        }
        screen.findViewById(R.id.LinearLayout_Save).performClick();
    }

    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pickOrganisationStoresChoiceAndCachesThenOpensTerms() {
        // The splash has stored the organisations (getOrgs) before it opens the picker.
        database().executeSql("insert into org_master(org_id,org_name) values('1','Riverside Medical Centre'),('2','Hillview Clinic')");
        // The Flag extra imitates the splash opening the picker.
        Select_Org_Screen screen = start(Select_Org_Screen.class, "Flag", "Splash");
        RecyclerView list = screen.findViewById(R.id.RecyclerView_Org);
        // The list is filled asynchronously, so the test waits until both inserted organisations
        // are in the adapter.
        assertTrue(Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // A RecyclerView under Robolectric has no size and binds no rows until measured and laid
        // out; without this, findViewHolderForAdapterPosition(0) would give null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.LinearLayout_MainLay).performClick();

        assertEquals(Terms_Conditions_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        assertEquals("1", SessionPrefs.getOrgId(app));
        assertEquals(1, SessionPrefs.getOrgSelection(app));
        // The test inserted no banner, contact or speciality rows, so these counts show that
        // choosing organisation 1 fetched and cached them.
        assertEquals("2", database().queryScalar("select count(*) from org_banners where org_id='1'"));
        assertEquals("Ambulance", database().queryScalar("select contact_title from org_emergency_contacts order by contact_seq limit 1"));
        assertEquals("3", database().queryScalar("select count(*) from org_speciality where org_id='1'"));
    }

    @Test
    public void acceptingTermsIsStoredAndOpensSignIn() {
        Terms_Conditions_Screen screen = start(Terms_Conditions_Screen.class);
        assertTrue(((TextView) screen.findViewById(R.id.MyTextView_Regular_PrivacyPolicy)).getText().toString().contains("Terms of use"));
        screen.findViewById(R.id.LinearLayout_Book_IAgree).performClick();
        // Without idling, the preference write and the next activity would not yet have happened.
        shadowOf(Looper.getMainLooper()).idle();  // the click's debouncing ends on the main looper
        assertEquals(1, SessionPrefs.getTermsAccepted(app));
        assertEquals(OktaActivity.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
    }

    @Test
    public void signInStoresPatientAndTokensThenOpensHome() {
        // Stands in for a picked organisation, which the sign-in screen is started without.
        SessionPrefs.setOrgId(app, "1");
        OktaActivity screen = start(OktaActivity.class);
        screen.findViewById(R.id.LinearLayout_Login).performClick();

        Intent home = Backend.awaitNext(app);
        assertEquals(Home_Screen.class.getName(), home.getComponent().getClassName());
        assertEquals(1, Patient1.loginStatus());
        assertEquals("patient1", SessionPrefs.getPatientId(app));
        // Only the access token's prefix is checked, so its remainder is not fixed by this test.
        assertEquals("oidc:patient1", SessionPrefs.getIdToken(app));
        assertTrue(SessionPrefs.getAccessToken(app).startsWith("at-patient1-"));
        assertEquals("John", database().queryScalar("select patient_firstname from org_patient_master where patient_user_id='patient1'"));
        // Home_Screen is built from the very intent the sign-in started, so the welcome alert
        // reflects the stored login.
        Robolectric.buildActivity(Home_Screen.class, home).setup();
        assertEquals("Welcome John", alertMessage());
    }

    @Test
    public void failedSignInShowsServerMessage() {
        // Switches the sign-in to the user "nobody"; the test then expects the server's expiry
        // message and a login status that stays 0.
        System.setProperty("oidc.user", "nobody");
        OktaActivity screen = start(OktaActivity.class);
        screen.findViewById(R.id.LinearLayout_Login).performClick();
        assertTrue(Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("Your session has expired. Please sign in again.", alertMessage());
        assertEquals(0, Patient1.loginStatus());
    }

    @Test
    public void signOutClearsLoginAndReturnsToSplash() {
        // Seeds a signed-in patient so that the sign-out has preferences and a patient row to
        // clear.
        SessionPrefs.setLoginStatus(app, 1);
        SessionPrefs.setPatientId(app, "patient1");
        SessionPrefs.setWelcomeMessage(app, "Welcome John");
        database().executeSql("insert into org_patient_master(patient_id,patient_user_id) values('1001','patient1')");
        // The action=Logout extra makes the screen sign out at start, with no click needed.
        start(OktaActivity.class, "action", "Logout");

        Intent splash = Backend.awaitNext(app);
        assertEquals(Splash_Screen.class.getName(), splash.getComponent().getClassName());
        assertEquals("Done", splash.getStringExtra("oktaLogout"));
        assertEquals(0, Patient1.loginStatus());
        // Cleared values read back as empty strings, not null.
        assertEquals("", SessionPrefs.getPatientId(app));
        assertEquals("", SessionPrefs.getLoginFlag(app));
        assertEquals("0", database().queryScalar("select count(*) from org_patient_master"));
    }

    @Test
    public void passcodeIsSetConfirmedThenUnlocksHome() {
        // Entered from Home_Screen, the first entry only asks for confirmation, passing the digits
        // on as the PinCode extra.
        type(start(PassCodeScreen.class, "From", "Home_Screen"), "1234");
        Intent confirm = Backend.awaitNext(app);
        assertEquals("1234", confirm.getStringExtra("PinCode"));
        // Typing the same digits on the confirmation screen is what stores the passcode.
        type(Robolectric.buildActivity(PassCodeScreen.class, confirm).setup().get(), "1234");
        assertEquals("1234", SessionPrefs.getPasscode(app));
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());

        // Opened from Splash_Screen, the screen compares the digits against the stored passcode
        // instead of setting one.
        PassCodeScreen unlock = start(PassCodeScreen.class, "From", "Splash_Screen");
        type(unlock, "9999");
        assertEquals(app.getString(R.string.PasscodeNotMatch), alertMessage());
        // A wrong code starts nothing; the home screen from the confirmation step was already
        // taken by the earlier awaitNext.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The same screen is reused, so the fields are simply overwritten.
        type(unlock, "1234");
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
    }

    @Test
    public void forgotPasscodeSignsOut() {
        SessionPrefs.savePasscode(app, "1234");
        PassCodeScreen screen = start(PassCodeScreen.class, "From", "Splash_Screen");
        screen.findViewById(R.id.MyTextView_Regular_ForgotPasscode).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the negative button is the choice that signs out, as the assertions below
        // show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent next = Backend.awaitNext(app);
        assertEquals(OktaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logout", next.getStringExtra("action"));
        assertEquals("", SessionPrefs.getPasscode(app));
    }
}
