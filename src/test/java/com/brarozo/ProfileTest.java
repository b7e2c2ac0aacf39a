/*
 * Drives the patient's own profile screen and its edit screen under Robolectric. Each test signs
 * in as patient1 through Patient1, and the assertions read the local database that sign-in
 * returns. The profile screen is always opened with "Flag" set to "Normal". reloaded() first
 * empties the local patient table, so the screen has to fetch the row from the server, store it
 * and show it. The photo and edit tests call it again after their change, which proves the change
 * reached the server and not just the local copy.
 */
package com.brarozo;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Own profile (load, links, photo) and its edit screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ClinicDatabase database;

    @Before
    public void setUp() {
        // Each test starts from a fresh sign-in, and the returned database is the local store the
        // screens write into.
        database = Patient1.signIn();
    }

    private Profile_Screen profile() {
        Intent intent = new Intent(Patient1.app(), Profile_Screen.class).putExtra("Flag", "Normal");
        // setup() runs create, start and resume, so the screen's load has begun before the test
        // touches any view.
        return Robolectric.buildActivity(Profile_Screen.class, intent).setup().get();
    }

    /** Profile_Screen opened with no local row: it shows what the server holds, once stored. */
    private Profile_Screen reloaded() {
        // With the local row gone the screen cannot show cached data, so the await below passes
        // only once the fetched row is both written and displayed.
        database.executeSql("delete from org_patient_master");
        Profile_Screen profile = profile();
        // The server's row (an edit test may have changed it) is stored, then shown.
        assertTrue(Backend.await(() -> database.queryScalar("select patient_user_id from org_patient_master").equals("patient1")
                && text(profile, R.id.MyTextView_Regular_UserName).equals(database.row(
                        "select patient_firstname||' '||patient_lastname from org_patient_master"))));
        return profile;
    }

    @Test
    public void profileIsLoadedStoredAndShownWithItsLinks() {
        Profile_Screen profile = reloaded();
        assertEquals(database.row("select patient_email from org_patient_master"), text(profile, R.id.MyTextView_Regular_EmaiID));
        // Phone and address are fixed in the server's data, unlike the name and email, which the
        // edit test can change.
        assertEquals("5550101", text(profile, R.id.MyTextView_Regular_PhoneNo));
        assertTrue(text(profile, R.id.MyTextView_Regular_DefaultAddress).startsWith("4 Elm Avenue, Riverside\n"));

        profile.findViewById(R.id.LinearLayout_MyNotifications).performClick();
        // A click only records the started intent, and getNextStartedActivity takes it off the
        // queue, so each click is checked before the next one.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(Notification_Center_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("patient1", next.getStringExtra("ID"));
        profile.findViewById(R.id.LinearLayout_Edit).performClick();
        next = shadowOf(profile).getNextStartedActivity();
        assertEquals(Edit_Profile_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("patient1", next.getStringExtra("PID"));
    }

    @Test
    public void aNewPhotoIsUploadedAndSavedUnderThePatientsId() throws Exception {
        // The camera permission flag is stored as "1" before the photo is tapped, and the tap is
        // then expected to start the picker for a result.
        SessionPrefs.setCameraPermission(Patient1.app(), "1");
        Profile_Screen profile = profile();
        profile.findViewById(R.id.RoundedImageView_UserPic).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picked = new File(profile.getCacheDir(), "picked.png");
        // A 4 by 4 PNG written to the cache directory is returned as the picked image's URI.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moving the picked file to the crop's output path plays the crop app's part, so the
        // screen finds a real file where it asked for one.
        assertTrue(picked.renameTo(new File(cropped.getPath())));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        String photo = "select patient_photo from org_patient_master where patient_id='1001'";
        // The upload runs asynchronously, so await polls until the stored photo URL points under
        // the stub server's uploads folder.
        assertTrue(Backend.await(() -> database.queryScalar(photo).startsWith(Backend.server().baseUrl() + "uploads/")));
        String uploaded = database.queryScalar(photo);
        // After a fresh load from the server the stored URL must be unchanged, which shows the
        // server kept the upload for patient 1001.
        reloaded();
        assertEquals(uploaded, database.queryScalar(photo));
    }

    @Test
    public void editSavesTheProfileAndRefusesAMalformedEmail() {
        Intent intent = new Intent(Patient1.app(), Edit_Profile_Screen.class).putExtra("PID", "patient1");
        Edit_Profile_Screen edit = Robolectric.buildActivity(Edit_Profile_Screen.class, intent).setup().get();
        EditText first = edit.findViewById(R.id.EditText_FirstName);
        EditText email = edit.findViewById(R.id.EditText_EmailId);
        assertEquals("John", first.getText().toString());

        email.setText("john.carter@");
        edit.findViewById(R.id.ActionProcessButton_Save).performClick();
        assertEquals("Enter valid Email Id.", ShadowToast.getTextOfLatestToast());
        // A rejected save leaves the form editable, so the first name field must still be enabled.
        assertTrue(first.isEnabled());

        email.setText("jc@example.com");
        first.setText("Johnny");
        edit.findViewById(R.id.ActionProcessButton_Save).performClick();
        // A valid save finishes the screen once the server answers, and the toast is checked only
        // after that.
        assertTrue(Backend.await(edit::isFinishing));
        assertEquals("Profile Updated Successfully.", ShadowToast.getTextOfLatestToast());
        reloaded();
        // database.row joins the selected columns with "~". The state, which the form never
        // touched, must survive the edit.
        assertEquals("Johnny~jc@example.com~North",
                database.row("select patient_firstname,patient_email,patient_state from org_patient_master"));
    }
}
