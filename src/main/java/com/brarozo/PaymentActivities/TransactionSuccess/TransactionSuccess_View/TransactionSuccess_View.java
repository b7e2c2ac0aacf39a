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
import com.elterix.mobile.sdk.payment.d_2;

/**
 * Success screen. It copies the payment response from the intent into an ApiResponse row and
 * stores it.
 */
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

        // Precondition: "paymentResponse" must be present. A missing extra makes the null check
        // below throw.
        d_2 paymentDetails = intent.getParcelableExtra("paymentResponse");

        // Nothing is stored or logged when a() returns null.
        if (paymentDetails.a() != null) {


            paymentDetails.a().i();
            paymentDetails.a().a();
            paymentDetails.a().f();
            paymentDetails.a().h();
            paymentDetails.a().b();
            paymentDetails.a().c();
            paymentDetails.a().e();
            paymentDetails.a().g();
            paymentDetails.a().j();

            Log.d("PaymentLog", paymentDetails.a().j());

            paymentDetails.a().d();


            // "NA" fills the two fields that have no source value. j() is logged and also stored
            // twice, as message and as extra data.
            ApiResponse apiResponse = new ApiResponse();

            apiResponse.setStatus(paymentDetails.a().e());
            apiResponse.setMessage(paymentDetails.a().j());
            apiResponse.setTitle(paymentDetails.a().c());
            apiResponse.setDetail(paymentDetails.a().f());
            apiResponse.setCode(paymentDetails.a().g());
            apiResponse.setReference("NA");
            apiResponse.setExtra("NA");
            apiResponse.setExtraData(paymentDetails.a().j());


            // This runs on every creation of this screen with the same intent, so each creation
            // inserts another row for the same response.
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
        // The base class must run first so database is available to the presenter. setupViews(),
        // which inserts, runs after it.
        super.onCreate(savedInstanceState);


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
