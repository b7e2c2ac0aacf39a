/*
 * Tests the notification centre screen and MyFirebaseMessagingService. Each test signs in as
 * patient1 of org 1 through Patient1.signIn. centre() builds the centre with that patient as its
 * "ID" extra and waits on the list adapter. The push tests call onMessageReceived directly and
 * read what the shadow NotificationManager recorded. The token test hands the service a new token,
 * then opens Home_Screen and waits until the server's push_tokens table contains it.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarozo.InAppBrowser.InAppBrowser;
import com.brarozo.Services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The notification centre (list, link, clear) and push messages (shown, tap target, new token). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Before
    public void setUp() {
        // The database that sign-in returns is not needed here; only the stored session and org
        // rows matter.
        Patient1.signIn();
    }

    private static Notification_Center_Screen centre() {
        // The "ID" extra names the patient whose notification history is loaded.
        Intent intent = new Intent(Patient1.app(), Notification_Center_Screen.class).putExtra("ID", "patient1");
        return Robolectric.buildActivity(Notification_Center_Screen.class, intent).setup().get();
    }

    @Test
    public void historyIsListedALinkOpensAndClearEmptiesIt() {
        Notification_Center_Screen centre = centre();
        ListView list = centre.findViewById(R.id.ListView_NotificationList);
        assertTrue(Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // A null convertView makes the adapter inflate a fresh row that is not attached to the
        // list, which is enough to read its texts and click it.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Your \"blood test\" results are ready.", ((TextView) first.findViewById(R.id.MyTextView_Regular_Msg)).getText().toString());
        // The date is shown as day, short month and year, as in "02 May 2024".
        assertEquals("02 May 2024", ((TextView) first.findViewById(R.id.MyTextView_Regular_Date)).getText().toString());
        list.getAdapter().getView(1, null, list).findViewById(R.id.LinearLayout_MainLay).performClick();
        Intent link = shadowOf(centre).getNextStartedActivity();
        assertEquals(InAppBrowser.class.getName(), link.getComponent().getClassName());
        // Only the end of the link is compared, so the host part in front of it may vary.
        assertTrue(link.getStringExtra("OpenURL").endsWith("docs/news-92.pdf"));

        centre.findViewById(R.id.LinearLayout_Clear).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // In this confirmation dialog the negative button is the one that goes ahead and clears.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the click posted before the wait for the screen to
        // finish starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.await(centre::isFinishing));
        assertEquals("Notifications cleared successfully.", ShadowToast.getTextOfLatestToast());

        Notification_Center_Screen again = centre();
        // Once the history is empty, a new centre shows its error message and never sets a list
        // adapter.
        assertTrue(Backend.await(() -> again.findViewById(R.id.MyTextView_ErrorMsg).getVisibility() == View.VISIBLE));
        assertEquals(null, ((ListView) again.findViewById(R.id.ListView_NotificationList)).getAdapter());
    }

    @Test
    public void aPushWithoutAnImageIsShownAndOpensTheSplash() {
        // setupService creates the service and runs its onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Riverside")
                .addData("message", "Your results are ready.").build());
        NotificationManager manager = (NotificationManager) Patient1.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each message is posted under notification id 100, which is why the second message also
        // reads it there.
        Notification shown = shadowOf(manager).getNotification(100);
        assertEquals("Riverside", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your results are ready.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap target saved in the content PendingIntent is Splash_Screen.
        assertEquals(Splash_Screen.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        manager.cancelAll(); // an "image" that is no image URL: shown plain as well
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Riverside")
                .addData("message", "Your invoice is ready.").addData("image", "none").build());
        // After cancelAll a count of 1 proves the message with the unusable "image" value was
        // still posted.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Your invoice is ready.", shadowOf(manager).getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewTokenIsKeptForSaveUserToken() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-1");
        Robolectric.buildActivity(Home_Screen.class).setup();
        // Home_Screen is what sends the kept token, so the test waits until the server's
        // push_tokens table JSON contains it in quotes.
        assertTrue(Backend.await(() -> Backend.server().tableJson("push_tokens").contains("\"push-token-1\"")));
    }
}
