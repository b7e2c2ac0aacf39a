/*
 * Robolectric tests pay invoice INV-2024-002 from PaymentActivity_View and check saved cards.
 * payScreen builds the screen from invoice JSON, and pay clicks Pay and builds the SDK's
 * WebviewActivity from the recorded intent. payOnHostedPage then fetches the page that WebView
 * loaded over HTTP and finds its Pay link. It hands that link to the WebView client, and the
 * screen that follows is success or failure depending on server.setGatewayPaid. The saved-card
 * tests write cards to the local database and then build a screen that lists them.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.Invoice;

import com.brarozo.Backend;
import com.brarozo.PaymentActivities.TransactionFail.TransactionFail_View.TransactionFail_View;
import com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View.TransactionSuccess_View;
import com.brarozo.R;
import com.brarozo.api.response.ApiResponse;
import com.elterix.mobile.sdk.activty.WebviewActivity;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** Paying an invoice through the payment SDK against the gateway stand-in, and the saved cards. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    @After
    public void tearDown() {
        // The paid flag is reset after every test, so each test starts from the unpaid answer
        // unless it sets the flag itself.
        server.setGatewayPaid(false);
    }

    private PaymentActivity_View payScreen() {
        // The invoice status value "Upaid" is used exactly as it stands; the balance of 85.50 is
        // what the amount field is expected to show.
        Invoice invoice = new Gson().fromJson("{\"invoice_number\":\"INV-2024-002\",\"invoice_amount\":\"85.50\","
                + "\"invoice_paid_status\":\"Upaid\",\"balance_amount\":\"85.50\"}", Invoice.class);
        // The invoice is passed under "invoiceData", the same key the My Activities pay button
        // uses.
        return Robolectric.buildActivity(PaymentActivity_View.class, new Intent().putExtra("invoiceData", invoice)).setup().get();
    }

    /** Pay on the payment screen, then the SDK's screen until the gateway's page (or an error) shows. */
    private WebviewActivity pay(PaymentActivity_View screen) {
        screen.findViewById(R.id.LinearLayout_Pay).performClick();
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), sdk.getComponent().getClassName());
        return Robolectric.buildActivity(WebviewActivity.class, sdk).setup().get();
    }

    /** The user pays on the hosted page: the WebView goes to the page's "Pay" link. Returns the screen opened next. */
    private Intent payOnHostedPage(WebviewActivity sdk) throws Exception {
        WebView webView = sdk.findViewById(R.id.webview);
        // The test waits until the SDK has loaded a URL; the shadow only records the address and
        // renders nothing.
        assertTrue(Backend.await(() -> shadowOf(webView).getLastLoadedUrl() != null));
        String page;
        // The page is fetched over a real HTTP connection from that URL, and try-with-resources
        // closes the stream.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href of the anchor whose text is Pay; for <a href="X">Pay</a> group 1 is X.
        Matcher pay = Pattern.compile("href=\"([^\"]+)\">Pay<").matcher(page);
        // The page is used as the failure message, so a missing link shows the HTML that was
        // received.
        assertTrue(page, pay.find());
        // The WebViewClient is called directly as if the WebView were starting to load the link,
        // because the shadow WebView does not follow links.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, pay.group(1), null);
        Intent next = Backend.awaitNext(sdk.getApplication());
        assertTrue(next != null);
        return next;
    }

    /**
     * Checks which screen the intent targets before building it.
     */
    private static Activity open(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void unpaidAnswerEndsOnTheFailureScreen() throws Exception {
        PaymentActivity_View screen = payScreen();
        // The amount field is prefilled with the invoice balance.
        assertEquals("85.50", ((EditText) screen.findViewById(R.id.EditText_Amount)).getText().toString());
        Activity fail = open(payOnHostedPage(pay(screen)), TransactionFail_View.class);
        assertEquals("Payment failed", ((TextView) fail.findViewById(R.id.MyTextView_Regular_Title)).getText().toString());
        // A failed payment stores no card ending in 1111.
        assertEquals(0, ((TransactionFail_View) fail).database.queryCards("select * from saved_cards where card_last_digits='1111'").size());
    }

    @Test
    public void paidAnswerEndsOnTheSuccessScreenWhichSavesTheCard() throws Exception {
        server.setGatewayPaid(true);
        TransactionSuccess_View success = (TransactionSuccess_View) open(payOnHostedPage(pay(payScreen())), TransactionSuccess_View.class);
        assertEquals("Payment successful", ((TextView) success.findViewById(R.id.MyTextView_Regular_Title)).getText().toString());
        List<ApiResponse> cards = success.database.queryCards("select * from saved_cards where card_last_digits='1111'");
        assertEquals(1, cards.size());
        // The card is stored with type code "VC".
        assertEquals("VC", cards.get(0).getTitle());
        // Deletes the cards this test saved.
        success.database.executeSql("delete from saved_cards");
    }

    @Test
    public void anAmountThatIsNoNumberIsAnErrorThatLeadsToTheFailureScreen() {
        PaymentActivity_View screen = payScreen();
        ((EditText) screen.findViewById(R.id.EditText_Amount)).setText("85,50 AED");
        WebviewActivity sdk = pay(screen);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The amount must be a number above zero.", shadowOf(error).getMessage().toString());
        // The neutral button closes the error, and idling the looper lets the SDK start the
        // failure screen.
        error.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        open(shadowOf(sdk).getNextStartedActivity(), TransactionFail_View.class);
    }

    @Test
    public void listsSavedCardsAndDeletesOne() {
        PaymentActivity_View seed = payScreen();
        for (String last4 : new String[]{"1111", "4444"}) {
            // Each card is written as an ApiResponse whose status holds the last four digits and
            // whose title holds the type code.
            ApiResponse card = new ApiResponse();
            card.setStatus(last4);
            card.setTitle(last4.equals("1111") ? "VC" : "MC");
            seed.database.saveCard(card);
        }
        // A second screen is built after the cards are saved, so its list loads both.
        PaymentActivity_View screen = payScreen();
        RecyclerView cards = screen.findViewById(R.id.RecyclerView_Cards);
        layout(screen);
        assertEquals(2, cards.getChildCount());
        // The type code "VC" is shown as "Visa Credit Card".
        assertEquals("Visa Credit Card", ((TextView) cards.getChildAt(0).findViewById(R.id.MyTextView_Bold_CardType)).getText().toString());

        cards.getChildAt(0).findViewById(R.id.ImageView_DeleteCard).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete saved card?", shadowOf(confirm).getMessage().toString());
        // In this confirmation dialog the negative button confirms the delete.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        layout(screen);
        assertEquals(1, cards.getChildCount());
        // Only the last four digits show, behind a masked prefix.
        assertEquals("**** **** **** 4444", ((TextView) cards.getChildAt(0).findViewById(R.id.MyTextView_Bold_CardLastDigits)).getText().toString());
        screen.database.executeSql("delete from saved_cards");
    }

    private static void layout(Activity activity) {
        // The main looper is idled first so that pending list updates are applied before the
        // window is measured and laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
