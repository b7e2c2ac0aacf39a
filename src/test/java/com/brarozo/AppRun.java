/*
 * Runs the app's screens in a Robolectric JVM against the stub server and prints what each one
 * shows, for a person to read rather than to assert on. run() first starts the server, then loops
 * for at most 12 steps. Each step either builds the activity named by the pending intent or taps
 * the next requested text, searching a showing dialog before the activity's window. Then settle()
 * drains the main looper, print() dumps the visible texts, and the next started activity becomes
 * the pending intent. Intents with no component are printed and dropped.
 */
package com.brarozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start (README): runs the app under Robolectric from its manifest, against the stub server, and prints
 * what each screen shows. Not a test: surefire runs it only when asked (-Dtest=AppRun).
 * -Drun.activity=<class> begins at another Activity, -Drun.extras=key=value,key=value gives it extras, and
 * -Drun.taps=text;text taps, one after another, the shown views (buttons, list rows, dialog buttons) with those texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        // Called before any activity is built, so the base URL system properties that
        // Backend.server() sets are already in place when the app's API client is first used.
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        // Without run.activity the run starts at Splash_Screen. The value must be a fully
        // qualified Activity class name, because Class.forName loads it below.
        Intent intent = new Intent().setClassName(app, System.getProperty("run.activity", Splash_Screen.class.getName()));
        // Each pair is split at its first '=', so "ID=11,Q=a=b" gives ID "11" and Q "a=b". Pieces
        // with no '=' are skipped, including the single empty piece left when the property is
        // unset. Every extra is put as a String.
        for (String pair : System.getProperty("run.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // Only a run that skips the splash needs this, so that later screens find the
        // organisations in the local database.
        if (System.getProperty("run.activity") != null) {
            storeOrganizations(app);
        }
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("run.taps", "").split(";")));
        // Drops the empty pieces, so an unset property gives no taps and "A;;B" gives two.
        taps.removeIf(String::isEmpty);
        Activity activity = null;
        // Each step opens one activity or performs one tap, so twelve steps bound the run even
        // when screens keep starting others.
        for (int steps = 0; steps < 12; steps++) {
            if (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() drives the activity from creation to resumed and visible before anything
                // is printed or tapped.
                activity = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("=== " + type.getName() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            } else if (taps.isEmpty() || activity == null) {
                break;
            } else {
                String text = taps.remove(0);
                // A showing dialog is searched first because it sits over the activity. Its text
                // wins when both the dialog and the window show the same text.
                View view = find(dialogView() != null ? dialogView() : activity.getWindow().getDecorView(), text);
                if (view == null) {
                    view = find(activity.getWindow().getDecorView(), text);
                }
                System.out.println("--- tap \"" + text + "\"" + (view == null ? ": nothing shows it" : ""));
                // A text that is not found ends the run instead of going on to later taps, since
                // those would run against a screen other than the one intended.
                if (view == null) {
                    break;
                }
                click(view);
            }
            // Lets posted work and stub-server replies land before the screen is printed, so the
            // dump shows the loaded state.
            settle();
            print(activity.getWindow().getDecorView(), "  ");
            if (dialogView() != null) {
                System.out.println("  [dialog]");
                print(dialogView(), "    ");
            }
            // This is the latest toast of the whole run and is not cleared here, so the same toast
            // can be printed again on later steps.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            }
            // Takes one started intent off the shadow's queue; the next iteration builds it.
            intent = shadowOf(app).getNextStartedActivity();
            // An intent without a component, such as a view or call action, names no class this
            // loop could build, so it is only reported and the run carries on with taps.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  [opens] " + intent);
                intent = null;
            }
        }
    }

    /**
     * A run that begins behind the licence check begins with what the splash stores before it opens the organisation
     * picker: the organisations that getOrgs returns.
     */
    private static void storeOrganizations(Application application) throws Exception {
        // The request is sent synchronously through execute(), so the organisations are stored
        // before the first activity is built.
        app.net.model.OrganizationRequest request = new app.net.model.OrganizationRequest();
        request.setEnvironment(Common.AppUtils.environment);
        request.setProcessId("getOrgs");
        app.net.model.OrganizationResponse reply = app.ApiClient.getApiService().getOrgs(request, "").execute().body();
        MyApplication.get(application).getComponent().clinicDatabase().saveOrganizations(reply.getOrganizations());
    }

    /**
     * A dialog counts only while it is showing, so a dismissed one is no longer searched or
     * printed.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The first shown view whose text is the given one. */
    private static View find(View view, String text) {
        // Depth-first with children in order, and the first match wins. A hidden view hides its
        // whole subtree, so text inside gone or invisible parts is never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The comparison is exact: case and whitespace must match the shown text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view or list row that holds it. */
    private static void click(View view) {
        // Climbs from the view toward the root, stopping where the parent is not a View. At each
        // level, a row of an AdapterView gets performItemClick with its position and id; otherwise
        // a view with a click listener is clicked. If no level qualifies, nothing happens.
        for (View child = view; child != null; child = child.getParent() instanceof View ? (View) child.getParent() : null) {
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (child.hasOnClickListeners()) {
                child.performClick();
                return;
            }
        }
    }

    /** Runs the main looper until nothing has come in for two seconds (replies of the stub server come in ms). */
    private static void settle() throws InterruptedException {
        // The two-second quiet window restarts whenever the looper has pending work. With 50 ms
        // polling, every call takes at least two seconds.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Prints one line per visible non-empty TextView, all at the same indent whatever the depth.
     * An empty EditText shows its hint in brackets, newlines become " / ", and a 200-character
     * text is cut to 160 followed by " ...".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                String line = text.toString().replace("\n", " / ");
                System.out.println(indent + (line.length() > 160 ? line.substring(0, 160) + " ..." : line));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
