/*
 * Runs the sign-in screen by building a web auth client from the bundled OIDC config resource.
 * When started with an action extra of Logout, it signs out at once. Otherwise it registers
 * AuthStatusCallback and waits for the login tap. Tokens from a completed sign-in are saved in
 * SessionPrefs and sent to the server through a presenter. The listener and callback classes in
 * this package hold this activity and read its package-private fields.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import Common.AppUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.ApiActions;
import app.auth.request.AuthRequest;
import app.auth.request.TokenData;
import app.database.SessionPrefs;

import com.brarozo.Base_Activity;
import com.brarozo.Home_Screen;
import com.brarozo.R;
import com.brarozo.okta.presenter.OktaPresenterImpl;
import com.google.gson.Gson;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.Okta;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;

public class OktaActivity extends Base_Activity implements OktaActivityContract {

    /**
     * Created by initOktaClient during setupViews. Every listener and callback in this package
     * uses it, so it must exist before any of them is attached.
     */
    WebAuthClient webAuthClient;
    /**
     * Taken from the web auth client in setupViews and again after each sign-in. handleTokens uses
     * it to request the user profile.
     */
    SessionClient sessionClient;

    private LinearLayout loginLayout;
    private LinearLayout logoutLayout;
    private LinearLayout mainLayout;

    private ImageView logoImage;

    /**
     * Hands back the presenter field. onCreate reads this before it assigns the field, and creates
     * a new presenter whenever the result is null.
     */
    @Override
    public Object getLastNonConfigurationInstance() {

        return sessionManager;

    }


    /**
     * Builds a checkUserV3 request that carries the stored ID token and the current environment.
     * It passes the request to the presenter together with the stored session token.
     */
    private void sendTokensToServer() {

        String token = SessionPrefs.getIdToken(this);
        String logonToken = SessionPrefs.getSessionToken(this);

        AuthRequest authRequest = new AuthRequest();
        TokenData MD = new TokenData();
        MD.setToken(token);
        authRequest.setData(MD);
        authRequest.setEnvironment(AppUtils.environment);
        authRequest.setProcessId(ApiActions.checkUserV3);

        Gson gson = new Gson();
        gson.toJson(authRequest);

        sessionManager.requestOkta(authRequest, logonToken);

    }

    /**
     * Sets login status to 1, then opens the home screen. finishAffinity closes this activity and
     * those below it in the task, so Back does not return to sign-in.
     */
    public void openHomeScreen() {

        dismissProgress();
        SessionPrefs.setLoginStatus(this, 1);
        Intent intent = new Intent(this, Home_Screen.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finishAffinity();


    }

    private OktaPresenterImpl sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = (OktaPresenterImpl) getLastNonConfigurationInstance();
        if (sessionManager == null) {
            sessionManager = new OktaPresenterImpl(this, database);
        }


        setupViews();

    }

    private void setupViews() {

        // Login status is reset to 0 each time the screen is built, so only openHomeScreen sets it
        // back to 1.
        SessionPrefs.setLoginStatus(this, 0);

        logoImage = (ImageView) findViewById(R.id.ImageView_Logo);
        loginLayout = (LinearLayout) findViewById(R.id.LinearLayout_Login);
        logoutLayout = (LinearLayout) findViewById(R.id.LinearLayout_LogOut);
        mainLayout = (LinearLayout) findViewById(R.id.LinearLayout_MainLay);

        styleLoginButton();

        // Must run before the session client is read on the next step, and before any listener can
        // reach webAuthClient.
        initOktaClient();

        sessionClient = webAuthClient.getSessionClient();

        // The Logout action signs out immediately and hides the login button. Any other start
        // shows the main layout and registers AuthStatusCallback for browser results.
        if (getIntent().hasExtra("action") && getIntent().getStringExtra("action").equalsIgnoreCase("Logout")) {

            showProgress();
            loginLayout.setVisibility(View.GONE);
            webAuthClient.signOut(this, new LogoutCallback(this));

        } else {

            mainLayout.setVisibility(View.VISIBLE);
            AuthStatusCallback callBack = new AuthStatusCallback(this);
            webAuthClient.registerCallback(callBack, this);

        }

        loginLayout.setOnClickListener(new LoginClickListener(this));
        logoutLayout.setOnClickListener(new LogoutClickListener(this));

    }

    /**
     * Tokens are stored and sent only when an access token is present and non-empty. Null tokens,
     * as passed after a read failure, skip that step, while the profile request runs in every
     * case.
     */
    void handleTokens(Tokens tokens) {
        if (tokens != null && tokens.getAccessToken() != null && !tokens.getAccessToken().equalsIgnoreCase("")) {
            SessionPrefs.setIdToken(this, tokens.getIdToken());
            SessionPrefs.setAccessToken(this, tokens.getAccessToken());
            sendTokensToServer();
        }
        sessionClient.getUserProfile(new UserInfoCallback(this));
    }


    public static void showAlert(String message, Context context) {
        AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setCancelable(true);
        alert.setTitle("Alert!");
        alert.setMessage(message);
        alert.setButton2("Ok", new EmptyDialogClickListener());
        alert.show();
    }

    /**
     * Shows the message first, then signs out with SignOutCallback. That callback clears stored
     * session data but leaves the user on this screen.
     */
    public void logoutWithMessage(String message) {

        dismissProgress();
        showAlert(message, this);
        webAuthClient.signOut(OktaActivity.this, new SignOutCallback(this));

    }

    /**
     * wrap lets the tint apply on older platform versions as well. The login button background
     * takes the theme's dark color.
     */
    private void styleLoginButton() {
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.confirm_button_back);

        drawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(drawable, darkThemeColor);

        loginLayout.setBackground(drawable);
    }

    /**
     * setRequireHardwareBackedKeyStore(false) lets the client work on devices without a
     * hardware-backed key store.
     */
    private void initOktaClient() {

        OIDCConfig config = new OIDCConfig.Builder()
                .withJsonFile(this, R.raw.okta_oidc_config)
                .create();

        webAuthClient = new Okta.WebAuthBuilder()
                .withConfig(config)
                .withContext(this)
                .setRequireHardwareBackedKeyStore(false)
                .create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_okta;
    }
}
