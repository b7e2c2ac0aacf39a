/*
 * A presenter for the pending-activities view that sends three kinds of request through a
 * PaymentRequestImpl, passing the fragment's activity and itself each time. Results return to the
 * view through showError, hideProgress and showPendingActivities. The view and the activity arrive
 * as separate arguments, so the view need not itself be an Activity. The view is held weakly and
 * the activity strongly.
 */
package com.brarozo.pending.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.prescription.request.PrescriptionRequest;
import app.inventory.InventoryRequest;
import app.message.request.MessageRequest;
import app.investigation.Investigation;

import com.brarozo.Fragments.Pending_Activities.Pending_Activities_View.Pending_Activities_View;
import com.brarozo.payment.request.PaymentRequestImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PendingActivitiesPresenterImpl implements PendingActivitiesPresenter {

    private WeakReference<Pending_Activities_View> viewRef;
    private PaymentRequestImpl model;
    private Activity activity;

    public PendingActivitiesPresenterImpl(Pending_Activities_View view, FragmentActivity activity){

        viewRef = new WeakReference<Pending_Activities_View>(view);
        model = new PaymentRequestImpl();
        this.activity = activity;
    }

    /**
     * Loads the order list, discards an order and sends a message, each through its own call;
     * this presenter is passed along with each request.
     */
    public void fetchPendingActivities(PrescriptionRequest request, String action){

        model.fetchPaymentList(activity, PendingActivitiesPresenterImpl.this, request, action);
    }

    /**
     * Sends an inventory request through the model's fetchReceiptList. The names of these
     * presenter methods differ from the model calls they wrap.
     */
    public void updateActivityStatus(InventoryRequest request, String action){

        model.fetchReceiptList(activity, PendingActivitiesPresenterImpl.this, request, action);
    }

    public void sendMessage(MessageRequest request, String action){

        model.fetchWithdrawal(activity, PendingActivitiesPresenterImpl.this, request, action);
    }

    public void showError(String message){

        viewRef.get().showError(message);
    }

    public void hideProgress(){

        // A finished message send is reported to the view through onMessageSent, even though this
        // method is named hideProgress.
        viewRef.get().onMessageSent();
    }

    public void showPendingActivities(ArrayList<Investigation> paymentList){

        // Hands the received list straight to the view for display.
        viewRef.get().setActivities(paymentList);
    }
}
