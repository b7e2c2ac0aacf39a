/*
 * Shows the successful-payment screen and records the paid card. setupViews binds the back view
 * and toolbar, then reads the SDK's PaymentDetails from the paymentResponse extra. When that holds
 * a payment, it copies card and transaction fields into an ApiResponse and saves it through the
 * inherited database. Those saved rows are what the payment screen later lists as saved cards.
 */
package com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.brarozo.api.response.ApiResponse;
import com.brarozo.transactionsuccess.presenter.TransactionSuccessPresenterImpl;
import com.elterix.mobile.sdk.payment.PaymentDetails;

public class TransactionSuccess_View extends Base_Activity implements SuccessCallback {

    //presenter
    private TransactionSuccessPresenterImpl presenter;

    //views
    private LinearLayout toolbar;
    private ImageView backButton;


    private void setupViews() {

        //id's
        toolbar = findViewById(R.id.LinearLayout_Toolbar);
        backButton = findViewById(R.id.ImageView_Back);
        backButton.setOnClickListener(new SuccessBackButtonListener(this));

        Intent intent = getIntent();
        getIntent().getParcelableExtra("paymentResponse");

        applyToolbarColor();

        // The paymentResponse extra must be present; if it is missing, paymentDetails is null and
        // the getPayment call throws.
        PaymentDetails paymentDetails = intent.getParcelableExtra("paymentResponse");

        // Nothing is stored or logged when getPayment() returns null.
        if (paymentDetails.getPayment() != null) {


            paymentDetails.getPayment().getStatus();
            paymentDetails.getPayment().getAvs();
            paymentDetails.getPayment().getCode();
            paymentDetails.getPayment().getMessage();
            paymentDetails.getPayment().getCaValid();
            paymentDetails.getPayment().getCardCode();
            paymentDetails.getPayment().getCardLast4();
            paymentDetails.getPayment().getCvv();
            paymentDetails.getPayment().getTranRef();

            Log.d("PaymentLog", paymentDetails.getPayment().getTranRef());

            paymentDetails.getPayment().getCardFirst6();


            // "NA" fills the two fields that have no source value. The tranref is logged and also
            // stored twice, as message and as extra data.
            ApiResponse apiResponse = new ApiResponse();

            // The payment screen depends on this mapping: status holds the last four digits used
            // to delete a card, and message holds the tranref passed on card selection.
            apiResponse.setStatus(paymentDetails.getPayment().getCardLast4());
            apiResponse.setMessage(paymentDetails.getPayment().getTranRef());
            apiResponse.setTitle(paymentDetails.getPayment().getCardCode());
            apiResponse.setDetail(paymentDetails.getPayment().getCode());
            apiResponse.setCode(paymentDetails.getPayment().getCvv());
            apiResponse.setReference("NA");
            apiResponse.setExtra("NA");
            apiResponse.setExtraData(paymentDetails.getPayment().getTranRef());


            // Each success adds a row, and nothing here checks for an existing copy, so two
            // payments with one card store two rows, and both are deleted together by last digits.
            database.saveCard(apiResponse);


        }

    }


    private void applyToolbarColor() {
        toolbar.setBackgroundColor(accentColor);

    }

    @Override
    public Object getLastNonConfigurationInstance() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Takes the presenter returned by the override below, and creates one bound to this
        // activity and the database when that is null.
        presenter = (TransactionSuccessPresenterImpl) getLastNonConfigurationInstance();
        if (presenter == null) {
            presenter = new TransactionSuccessPresenterImpl(this, database);
        }

        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_success__view;
    }
}
