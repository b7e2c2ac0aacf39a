/*
 * Shows the failed-payment screen: a toolbar tinted with the inherited accent colour and a back
 * view that finishes the activity. onCreate builds a presenter from this activity and the
 * inherited database, then setupViews binds the views.
 */
package com.brarozo.PaymentActivities.TransactionFail.TransactionFail_View;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.brarozo.transactionfail.presenter.TransactionFailPresenterImpl;

public class TransactionFail_View extends Base_Activity {

    private TransactionFailPresenterImpl presenter;

    //views
    private LinearLayout toolbar;
    private ImageView backButton;

    /**
     * Views are looked up first because applyToolbarColor uses the toolbar field.
     */
    private void setupViews() {

        //id's
        toolbar = findViewById(R.id.LinearLayout_Toolbar);
        backButton = findViewById(R.id.ImageView_Back);
        backButton.setOnClickListener(new FailBackButtonListener(this));

        getIntent().getParcelableExtra("paymentResponse");

        applyToolbarColor();
    }


    private void applyToolbarColor() {
        toolbar.setBackgroundColor(accentColor);
    }

    /**
     * Returns the presenter field, which onCreate reads back through this override.
     */
    @Override
    public Object getLastNonConfigurationInstance() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A new presenter is created whenever this returns null.
        presenter = (TransactionFailPresenterImpl) getLastNonConfigurationInstance();
        if (presenter == null) {
            presenter = new TransactionFailPresenterImpl(this, database);
        }

        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_fail__view;
    }
}
