package com.brarozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The stub server for the test JVM, started once on a free loopback port; the app's base URLs point at it
 * before the app's API client is first used. await() runs the main looper until a condition holds (bounded).
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, System.getProperty("stub.data"));
            System.setProperty("app.baseUrl", server.baseUrl());
            System.setProperty("app.uploadUrl", server.baseUrl());
            System.setProperty("sdk.gatewayUrl", server.baseUrl() + "gateway/");
        }
        return server;
    }

    /** The next screen that app starts, awaited as await() does; null if none is started. */
    public static Intent awaitNext(Application app) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
