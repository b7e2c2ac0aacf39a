/*
 * A presenter for the transaction-failure screen. Its constructor stores the given view both as
 * its Activity and behind a weak reference, keeps the database handle and creates its own model.
 * The class defines no other methods, so nothing here reads these fields after construction.
 */
package com.brarozo.transactionfail.presenter;

import android.app.Activity;

import app.database.ClinicDatabase;

import com.brarozo.PaymentActivities.TransactionFail.TransactionFail_View.TransactionFail_View;
import com.brarozo.transactionfail.model.TransactionFailModelImpl;

import java.lang.ref.WeakReference;

public class TransactionFailPresenterImpl implements TransactionFailPresenter {

    private WeakReference<TransactionFail_View> viewRef;
    private TransactionFailModelImpl model;
    private Activity activity;
    private ClinicDatabase callback;

    public TransactionFailPresenterImpl(TransactionFail_View activity, ClinicDatabase callback){

        this.activity = activity;
        this.callback = callback;
        model = new TransactionFailModelImpl();
        viewRef = new WeakReference<TransactionFail_View>(activity);
    }

}
