/*
 * Base class for the app's fragments: onCreate builds a dependency component once per fragment,
 * injects the database field through it, then reads eleven theme colour strings from ColorPrefs
 * into public int fields that subclasses and the dialogs here use. onCreateView forwards to the
 * abstract createView, so subclasses build their layout there. showErrorDialog builds a
 * full-screen custom dialog whose OK button is tinted with buttonColor and closed by a
 * DismissClickListener, while showUnderConstructionDialog shows a fixed informative alert.
 * Subclasses that override onCreate must call super first so database and the colours are set
 * before they use them.
 */
package com.brarozo.base;

import Common.MyTextView_Bold;

import Common.theme.ColorPrefs;

import app.ApiActions;

import app.database.ClinicDatabase;

import di.component.AppComponent;
import di.component.ComponentBuilder;
import di.module.ActivityModule;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.brarozo.MyApplication;
import com.brarozo.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    /**
     * Set by getComponent().inject(this) in onCreate; null until that call.
     */
    @Inject
    public ClinicDatabase database;

    public ApiActions navigator;

    /**
     * These colour fields hold ARGB ints parsed in onCreate; before that they are 0, which is
     * fully transparent.
     */
    public int accentColor;
    public int backgroundColor;
    public int textColor;
    public int iconColor;

    public int toolbarColor;
    public int borderColor;
    public int hintColor;
    public int buttonColor;
    public int headerColor;
    public int dividerColor;
    public int shadowColor;

    public void showMessage(String title, String message, String s) {
    }

    /**
     * Shows the message in the error_alert_box layout; any exception while building or showing the
     * dialog is caught, and then nothing is shown.
     */
    public void showErrorDialog(String message) {

        try {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets only the layout's own shapes show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.error_alert_box);

            // Filling the screen in both directions lets the layout itself position its content.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            // The back key closes the dialog, but a tap outside does not, so back or the OK button
            // are the ways out.
            dialog.setCanceledOnTouchOutside(false);

            MyTextView_Bold txt_message = (MyTextView_Bold) dialog.findViewById(R.id.MyTextView_Bold_Message);
            LinearLayout linearLayout_ok = (LinearLayout) dialog.findViewById(R.id.LinearLayout_OK);

            txt_message.setText(message);
            // Wrapping makes the drawable tintable through DrawableCompat, so the OK button takes
            // the theme's buttonColor read in onCreate.
            final Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.button_background));
            DrawableCompat.setTint(drawable, buttonColor);
            linearLayout_ok.setBackground(drawable);

            linearLayout_ok.setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();

        } catch (Exception ex) {

        }
    }

    /**
     * Uses the host activity and the fixed Appcolor resource rather than the theme prefs; the OK
     * button has a null listener, so tapping it only closes the alert.
     */
    public void showUnderConstructionDialog() {

        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.VERTICAL)
                .setTopColorRes(R.color.Appcolor)
                .setButtonsColorRes(R.color.Appcolor)
                .setIcon(R.drawable.alert_popup)
                .setTitle("Informative Alert!")
                .setMessage("This feature is under construction.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }


    /**
     * Cached so the component, with its ActivityModule bound to the current activity, is built
     * only on the first getComponent call.
     */
    private AppComponent component;

    /**
     * Combines an ActivityModule for the host activity with the application-wide component from
     * MyApplication; the first call needs the fragment to be attached so getActivity is available.
     */
    public AppComponent getComponent() {
        if (component == null) {
            component = ComponentBuilder.builder()
                    .activityModule(new ActivityModule(getActivity()))
                    .applicationComponent(MyApplication.get(getActivity()).getComponent())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here so database is set before subclass onCreate code that follows
        // super.onCreate.
        getComponent().inject(this);

        // Each getter returns a colour string for Color.parseColor; a string parseColor cannot
        // read throws IllegalArgumentException, which is not caught here.
        accentColor = Color.parseColor(ColorPrefs.getSecondaryDarkColor(getContext()));
        backgroundColor = Color.parseColor(ColorPrefs.getNewLightColor(getContext()));
        textColor = Color.parseColor(ColorPrefs.getNewDarkColor(getContext()));

        toolbarColor = Color.parseColor(ColorPrefs.getTopBarColor(getContext()));
        borderColor = Color.parseColor(ColorPrefs.getDarkThemeColor(getContext()));
        iconColor = Color.parseColor(ColorPrefs.getMediumThemeColor(getContext()));

        dividerColor = Color.parseColor(ColorPrefs.getLightThemeColor(getContext()));
        headerColor = Color.parseColor(ColorPrefs.getSplashBackgroundColor(getContext()));
        hintColor = Color.parseColor(ColorPrefs.getNegativeButtonColor(getContext()));

        buttonColor = Color.parseColor(ColorPrefs.getPositiveButtonColor(getContext()));
        shadowColor = Color.parseColor(ColorPrefs.getColorForWhite(getContext()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
