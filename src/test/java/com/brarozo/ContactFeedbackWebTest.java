/*
 * Checks the contact screen, feedback, a web page and the in-app browser, each with
 * Patient1.signIn() done first. The contact test reads the organisation's title, phone and
 * address, then expects a call intent unless airplane mode is on. The feedback tests cover refusal
 * of text with HTML tags and the full path from prefilled form to sent feedback, plus a review
 * link. The browser test expects a custom-tab view intent and expects the activity to finish once
 * it is resumed again.
 */
package com.brarozo;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.brarozo.InAppBrowser.InAppBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Find us (org details, call), feedback, a web page and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ContactFeedbackWebTest {
    /**
     * Runs before every test in this class, so each test starts signed in.
     */
    @Before
    public void setUp() {
        Patient1.signIn();
    }

    @Test
    public void findUsShowsTheOrgAndCallsItUnlessInAirplaneMode() {
        // Call and location permissions and a ready SIM are set before the screen is built, since
        // the call check below runs with them in place.
        shadowOf(Patient1.app()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((TelephonyManager) Patient1.app().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        Contact_US contact = Robolectric.buildActivity(Contact_US.class).setup().get();
        assertEquals("Riverside Medical Centre", text(contact, R.id.MyTextView_Regular_Title));
        assertEquals("555-0100", text(contact, R.id.MyTextView_Regular_PhoneNo));
        assertEquals("12 River Road,Riverside", text(contact, R.id.MyTextView_Regular_Address));

        contact.findViewById(R.id.LinearLayout_Call).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The screen shows "555-0100", but the call intent dials the digits only, "tel:5550100".
        assertEquals("tel:5550100", call.getDataString());

        // With airplane mode on, a second click starts no activity. The setting is set back to 0
        // afterwards.
        Settings.Global.putInt(contact.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        contact.findViewById(R.id.LinearLayout_Call).performClick();
        assertEquals(null, shadowOf(contact).getNextStartedActivity());
        Settings.Global.putInt(contact.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }

    @Test
    public void feedbackWithHtmlIsRefused() {
        Feedback_Screen feedback = Robolectric.buildActivity(Feedback_Screen.class).setup().get();
        EditText text = feedback.findViewById(R.id.EditText_Feedback);
        text.setText("<b>More parking</b>");
        // A refused submit leaves the text field enabled and never creates the loading dialog, so
        // loadingDialog stays null.
        feedback.findViewById(R.id.ActionProcessButton_Submit).performClick();
        assertTrue(text.isEnabled());
        assertEquals(null, feedback.loadingDialog);
    }

    @Test
    public void feedbackIsPrefilledSentAndItsReviewLinksOpen() {
        Feedback_Screen feedback = Robolectric.buildActivity(Feedback_Screen.class).setup().get();
        assertEquals("John", text(feedback, R.id.EditText_FirstName));
        // Checking the suggestion radio sets feedbackType to "Suggestion" and leaves the complaint
        // radio unchecked.
        feedback.suggestionRadio.setChecked(true);
        assertEquals("Suggestion", feedback.feedbackType);
        assertTrue(!feedback.complaintRadio.isChecked());

        ((EditText) feedback.findViewById(R.id.EditText_Feedback)).setText("More parking, please.");
        feedback.findViewById(R.id.ActionProcessButton_Submit).performClick();
        // The feedback goes to the stub server, and the screen finishes only after the reply
        // arrives. The wait ends after ten seconds at most.
        assertTrue(Backend.await(feedback::isFinishing));
        assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast());

        // The review image opens a view intent with the configured review URL.
        feedback.findViewById(R.id.ImageView_ReviewGoogle).performClick();
        Intent review = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("https://review.example/g", review.getDataString());
    }

    @Test
    public void aWebPageShowsItsUrlAndTitle() {
        Intent intent = new Intent(Patient1.app(), WebView_Screen.class).putExtra("URL", "https://portal.example/sites/home")
                .putExtra("Title", "Portal");
        WebView_Screen page = Robolectric.buildActivity(WebView_Screen.class, intent).setup().get();
        assertEquals("Portal", text(page, R.id.MyTextView_Regular_Title));
        // The shadow WebView records the last loaded URL, which must be the "URL" extra unchanged.
        assertEquals("https://portal.example/sites/home", shadowOf((WebView) page.findViewById(R.id.WebView_HTML)).getLastLoadedUrl());
    }

    @Test
    public void theInAppBrowserOpensACustomTabAndClosesOnReturn() {
        Intent intent = new Intent(Patient1.app(), InAppBrowser.class).putExtra("OpenURL", "https://portal.example/offer");
        // On setup the browser starts a view intent that carries the custom-tabs session extra.
        // Pausing and resuming it, as when the user returns from the tab, makes it finish.
        ActivityController<InAppBrowser> controller = Robolectric.buildActivity(InAppBrowser.class, intent).setup();
        Intent tab = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://portal.example/offer", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
