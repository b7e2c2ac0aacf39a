/*
 * Shows an invoice balance as an editable amount, with a list of cards saved from earlier
 * payments, and hands a payment request to the SDK's web view activity. On create, initViews reads
 * the invoice from the intent, binds views and listeners, and loads saved_cards rows from the
 * inherited database. The pay view calls startPayment, which builds the request from the typed
 * amount and fixed app, transaction and billing values. Card rows send delete and select events
 * through CardActionHandler; a delete is confirmed first, and the delete listener then reloads
 * savedCards and calls setupCardList again.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.savedcards.CardActionListener;
import app.savedcards.SavedCardAdapter;
import app.invoice.Invoice;
import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.brarozo.api.response.ApiResponse;
import com.elterix.mobile.sdk.model.request.mobile.Address;
import com.elterix.mobile.sdk.model.request.mobile.App;
import com.elterix.mobile.sdk.model.request.mobile.Billing;
import com.elterix.mobile.sdk.model.request.mobile.PaymentRequest;
import com.elterix.mobile.sdk.model.request.mobile.Name;
import com.elterix.mobile.sdk.model.request.mobile.Transaction;
import com.elterix.mobile.sdk.activty.WebviewActivity;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity_View extends Base_Activity {

    /*
     This activity performs payments using the telr.com module
     */

    SharedPreferences preferences;

    //views
    private LinearLayout toolbar;
    private LinearLayout payButton;
    private ImageView backButton;
    private EditText amountInput;
    private RecyclerView cardsList;


    /**
     * One handler instance is shared by every adapter that setupCardList builds, and it reads the
     * current savedCards field on each event.
     */
    private CardActionHandler cardListener = new CardActionHandler();
    private RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    private SavedCardAdapter adapter;

    //data
    private Invoice invoiceData = new Invoice();
    /**
     * Amount text sent in the transaction; initViews sets it to the invoice balance, and
     * startPayment overwrites it with whatever the user typed.
     */
    private String amount = "0";
    private String note = "";
    private boolean enabled = true;


    private String merchantName = "Hospital App";
    private String paymentDescription = "Patient has paid bill";

    /**
     * Saved card rows read from saved_cards; CardActionHandler indexes this list by adapter
     * position.
     */
    List<ApiResponse> savedCards = new ArrayList<>();

    /**
     * This method is package-private so that PayButtonListener can call it. The typed amount is
     * read before the request is built because buildPaymentRequest copies the amount field into
     * the transaction.
     */
    final void startPayment() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        amount = amountInput.getText().toString();

        //build the payment request object to hold the request params
        PaymentRequest paymentRequest = buildPaymentRequest();

        //put the payment request inside the intent before launching the sdk webview
        intent.putExtra("com.elterix.mobile.sdk.MESSAGE", paymentRequest);

        // The result activities are passed by fully qualified class name, so renaming or moving
        // either class means changing this string as well.
        intent.putExtra("successClass", "com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View.TransactionSuccess_View");
        intent.putExtra("failedClass", "com.brarozo.PaymentActivities.TransactionFail.TransactionFail_View.TransactionFail_View");
        intent.putExtra("securityEnabled", true);
        startActivity(intent);
    }


    /**
     * Assembles the SDK request from the amount field plus fixed app, transaction and billing
     * values; only the amount and the random cart id differ between calls.
     */
    private PaymentRequest buildPaymentRequest() {

        PaymentRequest paymentRequest = new PaymentRequest();

        /*
        Provide the store ID and authentication key of the merchant account.
         */
        paymentRequest.setOrderRef("YOUR_STORE_ID");
        paymentRequest.setToken("YOUR_AUTH_KEY");

        App sd = new App();


        sd.setId("123456789");
        /*
        Provide the store name.
         */
        sd.setName(merchantName);
        sd.setUser("1234567");
        sd.setVersion("0.0.1");
        sd.setSdk("123");
        paymentRequest.setApp(sd);

        /*
        This is the transaction class and cart id
         */
        Transaction tran = new Transaction();

        tran.setTest("1");
        tran.setType("auth");
        tran.setTranClass("paypage");
        // A random 128-bit number written in decimal, so a cart id has 1 to 39 digits (2^128 is
        // about 3.4 × 10^38) and repeats between payments are unlikely.
        tran.setCartId(String.valueOf(new BigInteger(128, new SecureRandom())));
        tran.setDescription(paymentDescription);

        /*
        provide the currency code of the amount.
         */
        tran.setCurrency("AED");
        tran.setAmount(amount);
        tran.setLanguage("en");
        paymentRequest.setTransaction(tran);

        //Billing details, the city, country, street and state further information
        Billing billingDetails = new Billing();

        Address address = new Address();
        address.setCity("Dubai");
        address.setCountry("AE");
        address.setRegion("Dubai");
        address.setLine1("Example Tower");
        billingDetails.setAddress(address);

        Name name = new Name();
        name.setFirst("Alex");
        name.setLast("Example");
        name.setTitle("Mr");
        billingDetails.setName(name);

        /*
        Provide email address of the user.
         */
        billingDetails.setEmail("user@mail.example");
        /*
        Provide phone number of the user.
         */
        billingDetails.setPhone("500000000");
        paymentRequest.setBilling(billingDetails);

        return paymentRequest;

    }

    /**
     * Requires an Invoice extra under invoiceData; without it, getBalanceAmount is called on null
     * and the activity crashes.
     */
    private void initViews() {

        invoiceData = (Invoice) getIntent().getSerializableExtra("invoiceData");
        amount = invoiceData.getBalanceAmount();

        //id's
        toolbar = findViewById(R.id.LinearLayout_Toolbar);
        payButton = findViewById(R.id.LinearLayout_Pay);
        backButton = findViewById(R.id.ImageView_Back);
        amountInput = findViewById(R.id.EditText_Amount);
        cardsList = findViewById(R.id.RecyclerView_Cards);
        cardsList.setLayoutManager(layoutManager);

        preferences = getApplicationContext().getSharedPreferences("hospital_app", 0);

        amountInput.setText(amount);

        //listeners
        backButton.setOnClickListener(new BackButtonListener(this));
        payButton.setOnClickListener(new PayButtonListener(this));

        //set colors
        applyToolbarColors();

        //load saved cards
        savedCards = database.queryCards("select * from saved_cards");

        //setup list
        if (savedCards != null) {
            // A null or empty result leaves the list without an adapter, so nothing is drawn.
            if (savedCards.size() > 0) {
                setupCardList();
            }
        }
    }

    private void applyToolbarColors() {

        // accentColor and darkThemeColor are not declared here, so the colours come from the base
        // activity.
        toolbar.setBackgroundColor(accentColor);
        payButton.setBackgroundColor(darkThemeColor);


    }

    /**
     * Builds a fresh adapter over the current savedCards each time; the delete listener relies on
     * this after it reloads the list.
     */
    public void setupCardList() {
        adapter = new SavedCardAdapter(this, savedCards, cardListener);
        cardsList.setAdapter(adapter);
    }



    /**
     * Shows a cancelable Yes/No dialog; Yes deletes by last digits through DeleteCardListener.
     */
    private void confirmDeleteCard(final String cardLastDigits) {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setTitle("Confirm Delete!");
        dialog.setMessage("Do you want to delete saved card?");

        // setButton2 is the negative button and setButton is the positive one. So "Yes" gets
        // negativeButtonColor and "No" gets positiveButtonColor below.
        dialog.setButton2("Yes", new DeleteCardListener(this, cardLastDigits));
        dialog.setButton("No", new CancelDeleteListener(this));
        dialog.show();

        // getButton returns the buttons only once the dialog is shown, so the colouring must come
        // after show().
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        positiveButton.setTextColor(positiveButtonColor);
        negativeButton.setTextColor(negativeButtonColor);
    }


    /**
     * Ignores the passed transaction reference and shows the inherited under-construction dialog.
     */
    public void onCardSelected(String message) {
        showUnderConstructionDialog();
    }




    /**
     * Maps an adapter position to the savedCards row at that index; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    public class CardActionHandler implements CardActionListener {

        @Override
        public void onCardDelete(int position) {
            // status carries the card's last four digits, which serve as the delete key.
            String lastDigits = savedCards.get(position).getStatus();
            confirmDeleteCard(lastDigits);

        }

        @Override
        public void onCardSelect(int position) {
            // message carries the transaction reference stored with the saved row.
            String id = savedCards.get(position).getMessage();
            onCardSelected(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment__view;
    }
}
