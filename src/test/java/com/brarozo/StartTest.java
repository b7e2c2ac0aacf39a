/*
 * Starts the splash screen against the Backend test server and waits until an alert dialog
 * appears, then checks that it carries the licence refusal text. setUp calls Backend.server()
 * before the test.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The program's start: the splash sends the device footprint, the licence service refuses it, the app says so. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void splashShowsRefusalOfLicenceService() {
        Robolectric.buildActivity(Splash_Screen.class).setup();
        // The refusal arrives asynchronously after the splash sends its request, so the test waits
        // for the dialog rather than reading it at once.
        assertTrue(Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can not access the application. Please contact support.",
                org.robolectric.Shadows.shadowOf(alert).getMessage().toString());
    }
}
