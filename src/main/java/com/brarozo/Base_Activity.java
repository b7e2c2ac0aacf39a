package com.brarozo;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import net.sqlcipher.database.SQLiteDatabase;

import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.database.ClinicDatabase;

import di.component.AppComponent;
import di.component.ComponentBuilder;
import di.module.ActivityModule;

/**
 * The base of the app's screens: it injects the ClinicDatabase, shows the layout that
 * getLayoutId names, binds its views, reads the theme colours and keeps the progress HUD.
 */
public abstract class Base_Activity extends AppCompatActivity implements DialogInterface.OnCancelListener {

    public ClinicDatabase database;

    // The theme colours, parsed from ColorPrefs; accentColor is the top bar's.
    public int accentColor, darkThemeColor, colorSecondary, positiveButtonColor, mediumThemeColor,
            negativeButtonColor, newDarkColor, newLightColor, secondaryDarkColor, lightThemeColor,
            iconsColor;

    public ProgressHudDialog progressDialog;
    private AppComponent appComponent;

    protected abstract int getLayoutId();

    /**
     * Built once per activity on first use, then reused on later calls.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            ComponentBuilder.Builder builder = ComponentBuilder.builder();
            builder.activityModule(new ActivityModule(this));
            builder.applicationComponent(MyApplication.get(this).getComponent());
            appComponent = builder.build();
        }
        return appComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the database is set while the superclass
        // restores state.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The SQLCipher native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(this);

        // Color.parseColor throws on a string it cannot parse, so each stored value must be a
        // color string such as "#RRGGBB".
        accentColor = Color.parseColor(ColorPrefs.getTopBarColor(this));
        darkThemeColor = Color.parseColor(ColorPrefs.getDarkThemeColor(this));
        colorSecondary = Color.parseColor(ColorPrefs.getSecondaryColor(this));
        positiveButtonColor = Color.parseColor(ColorPrefs.getPositiveButtonColor(this));
        mediumThemeColor = Color.parseColor(ColorPrefs.getMediumThemeColor(this));
        negativeButtonColor = Color.parseColor(ColorPrefs.getNegativeButtonColor(this));
        newDarkColor = Color.parseColor(ColorPrefs.getNewDarkColor(this));
        newLightColor = Color.parseColor(ColorPrefs.getNewLightColor(this));
        secondaryDarkColor = Color.parseColor(ColorPrefs.getSecondaryDarkColor(this));
        lightThemeColor = Color.parseColor(ColorPrefs.getLightThemeColor(this));
        iconsColor = Color.parseColor(ColorPrefs.getIconsColor(this));
    }

    /**
     * A cancelled progress HUD is dismissed.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dismissProgress();
    }

    /**
     * Shows a new, non-cancelable progress HUD in place of the field's dialog.
     */
    public void showProgress() {
        dismissProgress();
        progressDialog = ProgressHudDialog.create(this, true, false, null);
    }

    /**
     * Does nothing when no dialog was created or it is not showing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a fixed notice that the feature is under construction, as BaseFragment's does.
     */
    public void showUnderConstructionDialog() {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                .setTopColorRes(R.color.Appcolor)
                .setButtonsColorRes(R.color.Appcolor)
                .setIcon(R.drawable.alert_popup)
                .setTitle("Informative Alert!")
                .setMessage("This feature is under construction.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
