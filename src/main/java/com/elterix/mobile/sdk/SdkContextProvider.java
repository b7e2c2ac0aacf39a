package com.elterix.mobile.sdk;

import android.app.Application;
import android.content.Context;

/**
 * The payment SDK's Application: it keeps the application Context, so the SDK's screens can start
 * the app's result screens without holding an Activity.
 */
public class SdkContextProvider extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
