/*
 * Activity that shows the page named by the "URL" intent extra in a WebView, under a top bar that
 * shows the "Title" extra. onCreate reads both extras, binds the views, then loads the page. The
 * back area closes the screen through CloseWebViewListener, and the top bar colour comes from
 * ColorPrefs. The page loads with JavaScript enabled and is scaled to fit the screen width.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebView_Screen extends Activity implements DialogInterface.OnCancelListener{
    private MyTextView_Regular titleText;
    private LinearLayout topBar;
    private LinearLayout backButton;
    /**
     * These two fields are package-private, so helper classes in this package can reach them.
     */
    ProgressHudDialog loadingDialog;
	WebView webView;

    private String url = "";
    private String pageTitle = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right,
                R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Any dialog that registers this activity as its cancel listener dismisses loadingDialog
        // when cancelled.
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_screen);
        Intent data = getIntent();
        url = data.getStringExtra("URL");
        // Both extras are read before bindViews, because bindViews sets the title from pageTitle.
        pageTitle = data.getStringExtra("Title");
        bindViews();
        loadPage(url);
        AppUtils.setupActivity(this);
    }

    private void applyTopBarStyle() {
        String headerColorValue = ColorPrefs.getTopBarColor(this);
        ColorPrefs.getStatusColor(this);
        ColorPrefs.getTitleColor(this);
        ColorPrefs.getTextColor(this);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored top bar colour must be a valid colour string such as "#RRGGBB".
        topBar.setBackgroundColor(Color.parseColor(headerColorValue));
    }


    private void bindViews() {
        topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backButton = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        backButton.setOnClickListener(new CloseWebViewListener(
                this));
        titleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Title);
        webView = (WebView) findViewById(R.id.WebView_HTML);
        titleText.setText(pageTitle);
        // The WebView starts hidden here and is shown only once loadPage begins configuring it.
        webView.setVisibility(View.GONE);
        applyTopBarStyle();
    }

    /**
     * Settings are applied before loadUrl, so they take effect for the first load. Wide viewport
     * combined with overview mode zooms out so the page width fits the screen. Any exception is
     * printed and the screen stays open.
     */
    private void loadPage(String url) {
        try {
            webView.setVisibility(View.VISIBLE);
            // WebViewLoadClient is installed before loading so it receives events from this first
            // page load.
            webView.setWebViewClient(new WebViewLoadClient(this));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
