/*
 * Opens the URL from the "OpenURL" extra in a Custom Tab styled with colors inherited from
 * Base_Activity, and keeps the SessionPrefs browser flag at 1 while this activity is alive. The
 * activity stays under the tab. The next onResume, which comes when the user returns from the tab,
 * finishes it and resets the flag to 0. onDestroy also sets the flag to 0.
 */
package com.brarozo.InAppBrowser;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import app.database.SessionPrefs;

import com.brarozo.Base_Activity;
import com.brarozo.R;

public class InAppBrowser extends Base_Activity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_in_app_browser;
    }

    /**
     * Stays true only until the first onResume after onCreate. Any later resume counts as a return
     * from the tab.
     */
    private boolean firstResume = true;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SessionPrefs.setBrowserFlag(InAppBrowser.this,1);

        if(getIntent().hasExtra("OpenURL"))
        {
            String URL = getIntent().getStringExtra("OpenURL");
            // A null or empty URL launches no tab and never finishes the activity, so the flag
            // stays 1 until onDestroy.
            if(URL!=null && !URL.equalsIgnoreCase(""))
            {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // accentColor and colorSecondary are not declared here. They come from
                // Base_Activity.
                builder.setToolbarColor(accentColor);
                builder.setSecondaryToolbarColor(colorSecondary);
                builder.addDefaultShareMenuItem();
                builder.setShowTitle(true);
                builder.enableUrlBarHiding();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(InAppBrowser.this, Uri.parse(URL));
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        SessionPrefs.setBrowserFlag(InAppBrowser.this,0);
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if(firstResume==false)//checking if user came back from in-app browser, if yes exit activity
        {
            finish();
            // The flag is cleared here as well as in onDestroy, so it reads 0 as soon as the user
            // comes back from the tab.
            SessionPrefs.setBrowserFlag(InAppBrowser.this,0);
        }
        firstResume = false;
    }
}
