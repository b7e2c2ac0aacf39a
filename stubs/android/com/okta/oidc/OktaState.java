// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the signed-in
// session, kept in SharedPreferences so every Activity's client sees it, and delivery of results on the main
// thread.
package com.okta.oidc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;

public final class OktaState {
    private static final long LIFETIME_MS = 3600 * 1000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final SharedPreferences prefs;
    private final OIDCConfig config;

    public OktaState(Context context, OIDCConfig config) {
        this.prefs = context.getApplicationContext().getSharedPreferences("okta_oidc_session", Context.MODE_PRIVATE);
        this.config = config;
    }

    /** Signs in the user named by the system property oidc.user (default patient1). */
    public void signIn() {
        String user = System.getProperty("oidc.user", "patient1");
        boolean offline = Arrays.asList(config.getScopes()).contains("offline_access");
        prefs.edit()
                .putString("user", user)
                .putString("id_token", "oidc:" + user)
                .putString("refresh_token", offline ? "rt-" + UUID.randomUUID() : null)
                .apply();
        issueAccessToken();
    }

    /** A new access token for the signed-in user; false when there is nobody or no refresh token. */
    public boolean refresh() {
        if (user() == null || prefs.getString("refresh_token", null) == null) {
            return false;
        }
        issueAccessToken();
        return true;
    }

    private void issueAccessToken() {
        prefs.edit()
                .putString("access_token", "at-" + user() + "-" + UUID.randomUUID())
                .putLong("expires_at", System.currentTimeMillis() + LIFETIME_MS)
                .apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public String user() {
        return prefs.getString("user", null);
    }

    public boolean isAuthenticated() {
        return prefs.getString("access_token", null) != null
                && System.currentTimeMillis() < prefs.getLong("expires_at", 0);
    }

    public Tokens tokens() {
        if (user() == null) {
            return null;
        }
        return new Tokens(prefs.getString("id_token", null), prefs.getString("access_token", null));
    }

    public static void onMainThread(Runnable task) {
        MAIN.post(task);
    }
}
