/*
 * Hosts the payment web view. onCreate reads the payment request and the success and failed class
 * names from the launching intent, prepares the request with PaymentHelper and starts a LoadTask,
 * whose result arrives in onPaymentLoaded or onError. PaymentWebViewClient then watches the page
 * and starts the CompleteTask, whose result arrives in onSuccess or onFailure. Outcomes open the
 * named activity with the response body and finish this one, with errors going through a dialog
 * first. Back navigation and destruction cancel whichever tasks have been created.
 */
package com.elterix.mobile.sdk.activty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.elterix.mobile.sdk.R;
import com.elterix.mobile.sdk.SdkContextProvider;
import com.elterix.mobile.sdk.helper.PaymentCallback;
import com.elterix.mobile.sdk.helper.PaymentHelper;
import com.elterix.mobile.sdk.helper.TaskCallback;
import com.elterix.mobile.sdk.model.request.mobile.PaymentRequest;
import com.elterix.mobile.sdk.response.PaymentResponse;
import com.elterix.mobile.sdk.payment.PaymentDetails;
import com.elterix.mobile.sdk.task.CompleteTask;
import com.elterix.mobile.sdk.task.LoadTask;

import org.springframework.http.ResponseEntity;

public class WebviewActivity extends Activity implements PaymentCallback,
        TaskCallback {

    PaymentRequest message;

    private String successClass;
    /**
     * Fully qualified name of the activity opened on failure. It is package-private so
     * FailedRedirectListener can resolve it.
     */
    String failedClass;
    private boolean securityEnabled;
    private LoadTask loadTask;
    /**
     * Assigned by PaymentWebViewClient and kept here so cancelTasks can stop it.
     */
    CompleteTask completeTask;
    /**
     * Becomes true only if onCreate reaches the end of its setup. onResume uses it to retry the
     * load after a failed onCreate.
     */
    private boolean loaded = false;
    private PaymentHelper helper;
    private WebView webView;

    @Override
    public void onBackPressed() {
        if (webView != null) {
            webView.clearHistory();
        }
        cancelTasks();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        try {
            helper = new PaymentHelper();
            Intent i = getIntent();
            message = i.getParcelableExtra("com.elterix.mobile.sdk.MESSAGE");

            successClass = i.getStringExtra("successClass");
            failedClass = i.getStringExtra("failedClass");
            securityEnabled = i.getBooleanExtra("securityEnabled", true);

            helper.init(message, successClass, failedClass, securityEnabled);
            message.setClientInfo(helper.buildClientInfo());
            helper.prepare(message);

            loadTask = new LoadTask(this, this);
            loadTask.execute("https://secure.gateway.example/gateway/mobile.xml", message);
            loaded = true;
        } catch (Exception e) {
            // Any setup failure, such as a missing message extra, ends in the error dialog, whose
            // OK button opens the failed activity.
            showError(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        cancelTasks();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (!loaded) {
            loadTask = new LoadTask(this, this);
            loadTask.execute("https://secure.gateway.example/gateway/mobile.xml", message);
        }
        super.onResume();
    }

    @Override
    public void onPaymentLoaded(ResponseEntity<?> response) {
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        Log.d("WebviewActivity", response.getBody().toString());
        // The client keeps the whole response so the completion request can use its transaction
        // data.
        webView.setWebViewClient(new PaymentWebViewClient(this, response));

        PaymentResponse mob = (PaymentResponse) response.getBody();
        if (mob.getTransaction() != null) {
            // The transaction's orderRef is loaded as the page address. A reply without a
            // transaction shows the payment message instead.
            webView.loadUrl(mob.getTransaction().getOrderRef());
        } else {
            showError(mob.getPayment().getMessage());
        }
    }

    @Override
    public void onError(ResponseEntity<?> response) {
        System.out.println("error:" + response.getStatusCode() + response.getBody());
        PaymentResponse mob = (PaymentResponse) response.getBody();
        showError(mob.getPayment() != null ? mob.getPayment().getMessage() : "Error!");
    }

    private void showError(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new FailedRedirectListener(this, message));
        alertDialog.show();
    }

    @Override
    public void onSuccess(ResponseEntity<?> response) {

        try {
            Intent intent = new Intent(SdkContextProvider.getContext(), Class.forName(successClass));
            // The body is cast to PaymentDetails, so the completion task must deliver that type.
            // An unresolvable class name is only printed.
            intent.putExtra("paymentResponse", (PaymentDetails) response.getBody());
            startActivity(intent);
            finish();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(ResponseEntity<?> response) {

        try {
            Intent intent = new Intent(SdkContextProvider.getContext(), Class.forName(failedClass));
            intent.putExtra("paymentResponse", (PaymentDetails) response.getBody());
            startActivity(intent);
            finish();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Either task may still be null if it was never created.
     */
    private void cancelTasks() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (completeTask != null) {
            completeTask.cancel(true);
        }
    }

}
