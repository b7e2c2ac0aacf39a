/*
 * A presenter for the transaction-success screen. Its constructor keeps the given view as its
 * Activity and, through a weak reference, as its view, stores the database handle and creates its
 * own model. No other methods exist, so these fields are set once and not read anywhere in this
 * class.
 */
package com.brarozo.transactionsuccess.presenter;

import android.app.Activity;

import app.database.ClinicDatabase;

import com.brarozo.PaymentActivities.TransactionSuccess.TransactionSuccess_View.TransactionSuccess_View;
import com.brarozo.transactionsuccess.model.TransactionSuccessModelImpl;

import java.lang.ref.WeakReference;

public class TransactionSuccessPresenterImpl implements TransactionSuccessPresenter {

    private WeakReference<TransactionSuccess_View> viewRef;
    private TransactionSuccessModelImpl model;
    private Activity activity;
    private ClinicDatabase callback;

    public TransactionSuccessPresenterImpl(TransactionSuccess_View activity, ClinicDatabase callback){

        this.activity = activity;
        this.callback = callback;
        viewRef = new WeakReference<TransactionSuccess_View>(activity);
        model = new TransactionSuccessModelImpl();
    }
}
