/*
 * Drives the real account screens under Robolectric against Backend and checks what each job
 * leaves behind. That covers the next screen started, the toast, alert or snackbar shown, the
 * login status read through Patient1.loginStatus(), SessionPrefs, and the rows cached in
 * ClinicDatabase. Screens are started one at a time with start(), and each later screen is started
 * from the intent the earlier one sent, so a flow runs in the order the app chains it. The helpers
 * wait for text, alerts and intents because these appear only after the server call returns.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;

import com.brarozo.Change_Password.Change_Password_Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs against the stub server: password sign-in, registration, activation, change password, emergency numbers. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called before each test so the server is in place before any screen sends a request. The
        // session token and organisation id "1" give the screens a session, and "1" matches the
        // org_id of the emergency rows below.
        Backend.server();
        SessionPrefs.setSessionToken(app, "test-session");
        SessionPrefs.setOrgId(app, "1");
    }

    private ClinicDatabase database() {
        // The application component's single database, the one the screens write to, so queries
        // here see what a job cached.
        return MyApplication.get(app).getComponent().clinicDatabase();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // fill and click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A text on the screen (snackbars are views of the screen's window). */
    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree for a TextView whose text equals the given string
        // exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Snackbars are shown from the main looper: waits for the text. */
    private static boolean shows(Activity screen, String text) {
        return Backend.await(() -> shows(screen.getWindow().getDecorView(), text));
    }

    /** Waits for the next alert and clicks its Ok (the app sets it as the second button). */
    private static String okAlert() {
        assertTrue(Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read while the alert is still open. The dialog is then dismissed, so the
        // next okAlert waits for a new one to show rather than finding this one.
        String message = shadowOf(alert).getMessage().toString();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        alert.dismiss();
        return message;
    }

    @Test
    public void passwordSignIn() {
        Login_Screen screen = start(Login_Screen.class);
        screen.findViewById(R.id.LinearLayout_SignIn).performClick();
        // With no user ID the screen shows its prompt rather than signing in.
        assertTrue(shows(screen, "Please enter User ID."));

        fill(screen, R.id.EditText_User_id, "patient1");
        fill(screen, R.id.EditText_Password, "wrong");
        screen.findViewById(R.id.LinearLayout_SignIn).performClick();
        // A wrong password gives a toast and leaves the recorded login status at 0.
        assertTrue(Backend.await(() -> "Invalid user id or password.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, Patient1.loginStatus());

        fill(screen, R.id.EditText_Password, "Passw0rd1");
        screen.findViewById(R.id.LinearLayout_SignIn).performClick();
        // The right password opens Home_Screen, sets the status to 1, stores the user id as the
        // session's patient and caches the patient row.
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        assertEquals(1, Patient1.loginStatus());
        assertEquals("patient1", SessionPrefs.getPatientId(app));
        assertEquals("Carter", database().queryScalar("select patient_lastname from org_patient_master where patient_user_id='patient1'"));
    }

    @Test
    public void registerThenSignedIn() {
        Registration_Screen screen = start(Registration_Screen.class);
        fill(screen, R.id.EditText_FirstName, "Ada");
        fill(screen, R.id.EditText_Last_name, "Lovelace");
        fill(screen, R.id.EditText_EmailId, "ada@example.com");
        fill(screen, R.id.EditText_Phone, "5550303");
        fill(screen, R.id.EditText_User_id, "ada");
        fill(screen, R.id.EditText_Password, "Secret7");
        // This differs from the password only in case, so the match is case-sensitive.
        fill(screen, R.id.EditText_Confirm_Password, "secret7");
        screen.findViewById(R.id.ActionProcessButton_SignUp).performClick();
        assertTrue(shows(screen, "Password and Confirm Password are not same."));

        fill(screen, R.id.EditText_Confirm_Password, "Secret7");
        screen.findViewById(R.id.ActionProcessButton_SignUp).performClick();
        // Registering signs the new user in: Home_Screen opens and the patient row is cached.
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        assertEquals("ada", SessionPrefs.getPatientId(app));
        assertEquals(1, Patient1.loginStatus());
        assertEquals("Ada", database().queryScalar("select patient_firstname from org_patient_master where patient_user_id='ada'"));
    }

    @Test
    public void forgotPasswordThenActivationSetsNewPassword() {
        Forgot_Password_Screen forgot = start(Forgot_Password_Screen.class);
        fill(forgot, R.id.EditText_Patient_ID, "patient2");
        forgot.findViewById(R.id.LinearLayout_ForgotPassword).performClick();
        // Forgot password sends the user back to Login_Screen with the emailed-password toast.
        assertEquals(Login_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        assertEquals("Your password has been sent to your registered email address.", ShadowToast.getTextOfLatestToast());

        SetUp_Screen setUp = start(SetUp_Screen.class);
        fill(setUp, R.id.EditText_Patient_ID, "1001");
        setUp.findViewById(R.id.ActionProcessButton_Next).performClick();
        assertEquals("Patient details found.", okAlert());
        // The patient-found alert leads to Confirm_Details_Screen, which is started from the
        // intent SetUp_Screen sent.
        Confirm_Details_Screen confirm = start(Confirm_Details_Screen.class, Backend.awaitNext(app));

        confirm.findViewById(R.id.MyTextView_Regular_DOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 3 here is April.
        picker.updateDate(1985, 3, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work so the picked date reaches the screen before submit.
        shadowOf(Looper.getMainLooper()).idle();
        // Even in upper case, this address still lets submit go on to the code screen.
        fill(confirm, R.id.EditText_EmailId, "JOHN.CARTER@example.com");
        confirm.findViewById(R.id.ActionProcessButton_Submit).performClick();
        okAlert();
        Intent codeIntent = Backend.awaitNext(app);
        assertEquals("1001", codeIntent.getStringExtra("UserID"));
        Verification_Code_Screen code = start(Verification_Code_Screen.class, codeIntent);

        fill(code, R.id.EditText_Code, "wrong");
        code.findViewById(R.id.ActionProcessButton_Submit).performClick();
        assertEquals("The verification code is not valid.", okAlert());
        // A wrong code shows the alert and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The right code is the one the server last issued.
        fill(code, R.id.EditText_Code, Backend.server().lastVerificationCode());
        code.findViewById(R.id.ActionProcessButton_Submit).performClick();
        assertEquals("Your registration is verified.", okAlert());
        Enter_New_Password_Screen password = start(Enter_New_Password_Screen.class, Backend.awaitNext(app));

        fill(password, R.id.EditText_Password, "N3wPass");
        fill(password, R.id.EditText_Confirm_Password, "N3wPass");
        password.findViewById(R.id.ActionProcessButton_Submit).performClick();
        okAlert();
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        // Activating patient 1001 ends signed in as patient1 with status 1.
        assertEquals("patient1", SessionPrefs.getPatientId(app));
        assertEquals(1, Patient1.loginStatus());
    }

    @Test
    public void changePasswordRefusesBadConfirmation() {
        // Puts patient2 in the cache before the screen opens.
        database().executeSql("insert into org_patient_master(patient_id,patient_user_id) values('1002','patient2')");
        Change_Password_Screen screen = start(Change_Password_Screen.class);
        fill(screen, R.id.EditText_NewPassword, "Fresh9");
        screen.findViewById(R.id.LinearLayout_Change_Password).performClick();
        assertTrue(shows(screen, "Please enter Confirm Password."));
        fill(screen, R.id.EditText_ConfirmPassword, "fresh9");
        screen.findViewById(R.id.LinearLayout_Change_Password).performClick();
        // Again only the case differs, and the screen refuses.
        assertTrue(shows(screen, "Both New password and Confirm password does not match."));

        fill(screen, R.id.EditText_ConfirmPassword, "Fresh9");
        screen.findViewById(R.id.LinearLayout_Change_Password).performClick();
        // Success closes the screen with a toast.
        assertTrue(Backend.await(screen::isFinishing));
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());

        Login_Screen login = start(Login_Screen.class);
        fill(login, R.id.EditText_User_id, "patient2");
        fill(login, R.id.EditText_Password, "Passw0rd2");
        login.findViewById(R.id.LinearLayout_SignIn).performClick();
        // The old password no longer signs in; the new one does.
        assertTrue(Backend.await(() -> "Invalid user id or password.".equals(ShadowToast.getTextOfLatestToast())));
        fill(login, R.id.EditText_Password, "Fresh9");
        login.findViewById(R.id.LinearLayout_SignIn).performClick();
        assertEquals(Home_Screen.class.getName(), Backend.awaitNext(app).getComponent().getClassName());
        assertEquals("patient2", SessionPrefs.getPatientId(app));
    }

    @Test
    public void emergencyNumbersCallAndShare() {
        // Two contacts in sequence order; the first number has a hyphen, the second does not.
        database().executeSql("insert into org_emergency_contacts(id,org_id,contact_title,contact_no,contact_seq)"
                + " values('71','1','Ambulance','555-0199','1'),('72','1','Reception','5550100','2')");
        // A ready SIM, so the screen treats calls as possible.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        Login_Screen login = start(Login_Screen.class);
        login.findViewById(R.id.MyTextView_Regular_Emergency).performClick();
        Contact_No_Screen screen = start(Contact_No_Screen.class, Backend.awaitNext(app));
        assertTrue(shows(screen, "Ambulance"));
        assertTrue(shows(screen, "Contact No: 5550100"));

        // Tapping the first contact asks for CALL_PHONE; the test grants it and hands the result
        // to the screen itself, with request code 101.
        screen.findViewById(R.id.LinearLayout_Label1).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(101, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial string drops the hyphen: 555-0199 becomes tel:5550199.
        assertEquals("tel:5550199", call.getDataString());

        screen.findViewById(R.id.LinearLayout_Share).performClick();
        // Share goes through a chooser, so the text is on the intent wrapped in EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Titles and numbers alternate, one per line, in sequence order, with the numbers kept as
        // stored.
        assertEquals("Ambulance\n555-0199\nReception\n5550100", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
