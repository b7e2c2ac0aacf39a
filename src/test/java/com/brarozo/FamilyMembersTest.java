/*
 * Tests the family member screens for the patient that Patient1.signIn sets up before each test.
 * The first test finds a member row by user id and checks the intent a tap starts for
 * Profile_Screen. It then deletes that row through the swipe menu and its confirm dialog. The
 * second test registers a new member and logs an existing one in. Both routes end in
 * Add_Member_code_Screen, where a code is submitted, and both members then appear in a fresh
 * Patient_Members list. Rows are read through Backend.await, since the tests wait for the list to
 * fill rather than reading it right after setup.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.patient.PatientInfo;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Family members (started by intent: Profile_Screen's entry is hidden): list, open, delete, add, log in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {
    @Before
    public void setUp() {
        Patient1.signIn();
    }

    /**
     * Returns the position of the row whose PatientInfo has this user id, or -1 when there is no
     * match or no adapter yet, so await can poll it before the list has loaded.
     */
    private static int indexOf(SwipeMenuListView list, String userId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (((PatientInfo) adapter.getItem(i)).getPatientUserId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, checking a view
     * before its children; returns null when nothing matches. It finds the swipe menu's Delete
     * entry by its label.
     */
    private static View button(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void membersAreListedOpenedAndDeletedBySwipe() {
        Patient_Members members = Robolectric.buildActivity(Patient_Members.class).setup().get();
        SwipeMenuListView list = members.findViewById(R.id.listView);
        assertTrue(Backend.await(() -> indexOf(list, "member1") >= 0));
        int row = indexOf(list, "member1");

        // A row tap starts Profile_Screen with Flag "Member" and the row's PatientInfo as
        // MemberList; member1 carries patient id 1003.
        shadowOf(list).performItemClick(row);
        Intent member = shadowOf(members).getNextStartedActivity();
        assertEquals(Profile_Screen.class.getName(), member.getComponent().getClassName());
        assertEquals("Member", member.getStringExtra("Flag"));
        assertEquals("1003", ((PatientInfo) member.getSerializableExtra("MemberList")).getPatientId());

        // The menu is opened on the row, and the row view is then rebuilt from the adapter so its
        // Delete entry can be found and clicked.
        list.smoothOpenMenu(row);
        button(list.getAdapter().getView(row, null, list), "Delete").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete!", shadowOf(confirm).getTitle().toString());
        // The negative button is the one that carries out the delete; idling the main looper runs
        // the work the click posted before the test waits for the row to disappear.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.await(() -> indexOf(list, "member1") < 0));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The last step shared by both routes: the code is submitted, the screen must finish, and its
     * result must be RESULT_OK, so the caller's toast check follows a successful verification.
     */
    private static Add_Member_code_Screen submitCode(Intent intent) {
        Add_Member_code_Screen code = Robolectric.buildActivity(Add_Member_code_Screen.class, intent).setup().get();
        type(code, R.id.EditText_Code, "123456");
        code.findViewById(R.id.ActionProcessButton_Submit).performClick();
        assertTrue(Backend.await(code::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        return code;
    }

    @Test
    public void aNewMemberIsRegisteredAndARegisteredOneLogsIn() {
        AddPaitent_Member_Screen add = Robolectric.buildActivity(AddPaitent_Member_Screen.class).setup().get();
        type(add, R.id.EditText_FirstName, "Ann");
        type(add, R.id.EditText_Last_name, "Carter");
        type(add, R.id.EditText_User_id, "ann.carter");
        type(add, R.id.EditText_EmailId, "ann@example.com");
        type(add, R.id.EditText_Phone, "5550199");
        type(add, R.id.EditText_Password, "Secret12");
        type(add, R.id.EditText_Confirm_Password, "Secret12");
        // Sign-up does not add the member directly; it starts the code screen with flag
        // "Register".
        add.findViewById(R.id.ActionProcessButton_SignUp).performClick();
        Intent register = shadowOf(add).getNextStartedActivity();
        assertEquals("Register", register.getStringExtra("flag"));
        submitCode(register);
        assertEquals("The family member has been added.", ShadowToast.getTextOfLatestToast());

        add = Robolectric.buildActivity(AddPaitent_Member_Screen.class).setup().get();
        // The "already" link opens Login_Family_Member_Screen, and a login there also leads to the
        // code screen.
        add.findViewById(R.id.MyTextView_Regular_Already).performClick();
        Intent login = shadowOf(add).getNextStartedActivity();
        Login_Family_Member_Screen already = Robolectric.buildActivity(Login_Family_Member_Screen.class, login).setup().get();
        type(already, R.id.EditText_User_id, "member2");
        type(already, R.id.EditText_Password, "Member2pw");
        already.findViewById(R.id.Button_Login).performClick();
        submitCode(shadowOf(already).getNextStartedActivity());
        assertEquals("User Logged in Successfully.", ShadowToast.getTextOfLatestToast());

        // A new Patient_Members screen loads the list again and must show both the registered
        // member and the logged-in member.
        Patient_Members members = Robolectric.buildActivity(Patient_Members.class).setup().get();
        SwipeMenuListView list = members.findViewById(R.id.listView);
        assertTrue(Backend.await(() -> indexOf(list, "ann.carter") >= 0 && indexOf(list, "member2") >= 0));
    }
}
