/*
 * Watches each page the web view starts to load. When the page is the gateway's close or abort
 * page, it builds a completion request from the activity's payment request and the loaded
 * response. It then starts a CompleteTask and stores it on the activity, so the activity can
 * cancel it later.
 */
package com.elterix.mobile.sdk.activty;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elterix.mobile.sdk.request.CompleteRequest;
import com.elterix.mobile.sdk.response.PaymentResponse;
import com.elterix.mobile.sdk.task.CompleteTask;
import com.elterix.mobile.sdk.task.LoadTask;

import org.springframework.http.ResponseEntity;

/**
 * WebView client that watches for the gateway's close and abort pages and
 * then sends the completion request for the transaction.
 */
class PaymentWebViewClient extends WebViewClient {
    final WebviewActivity activity;
    final ResponseEntity response;

    PaymentWebViewClient(WebviewActivity wv, ResponseEntity response_) {
        activity = wv;
        response = response_;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Both pages are compared as exact strings after passing through LoadTask.gatewayUrl, so
        // an address with extra query or fragment text does not match.
        if (url.equals(LoadTask.gatewayUrl("https://secure.gateway.example/gateway/webview_close.html")) ||
                url.equals(LoadTask.gatewayUrl("https://secure.gateway.example/gateway/webview_abort.html"))) {
            CompleteRequest request = new CompleteRequest();
            request.setToken(activity.message.getToken());
            request.setOrderRef(activity.message.getOrderRef());
            PaymentResponse mob = (PaymentResponse) response.getBody();
            request.setAuthCode(mob.getTransaction().getAmount());
            // Each matching page start replaces activity.completeTask, so cancelTasks can only
            // reach the latest task.
            activity.completeTask = new CompleteTask(activity);
            activity.completeTask.execute("https://secure.gateway.example/gateway/mobile_complete.xml", request);

        }
    }


}
