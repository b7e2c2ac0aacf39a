package com.brarozo;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import net.sqlcipher.database.SQLiteDatabase;

import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.database.ClinicDatabase;

import di.component.AppComponent;
import di.component.ComponentBuilder;
import di.module.ActivityModule;

public abstract class ThemedBaseActivity extends AppCompatActivity implements DialogInterface.OnCancelListener {

    public int primaryColor, primaryDarkColor, accentColor, textColor, secondaryColor, backgroundColor, dividerColor;
    public ClinicDatabase injector;
    private ProgressHudDialog progressDialog;
    private AppComponent appComponent;

    /**
     * Does nothing when no dialog was created or it is not showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Built once per activity on first use, then reused on later calls.
     */
    public AppComponent getAppComponent() {

        if (appComponent == null) {
            ComponentBuilder.Builder builder =
                    ComponentBuilder.builder();
            builder.activityModule(new ActivityModule(this));
            builder.applicationComponent(MyApplication.get(this).getComponent());
            appComponent = builder.build();
        }

        return appComponent;

    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set while the
        // superclass restores state.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The SQLCipher native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(this);

        // Color.parseColor throws on a string it cannot parse, so each stored value must be a
        // color string such as "#RRGGBB".
        primaryColor = Color.parseColor(ColorPrefs.getTopBarColor(this));
        primaryDarkColor = Color.parseColor(ColorPrefs.getDarkThemeColor(this));
        accentColor = Color.parseColor(ColorPrefs.getMediumThemeColor(this));
        textColor = Color.parseColor(ColorPrefs.getLightThemeColor(this));
        secondaryColor = Color.parseColor(ColorPrefs.getNegativeButtonColor(this));
        backgroundColor = Color.parseColor(ColorPrefs.getPositiveButtonColor(this));
        dividerColor = Color.parseColor(ColorPrefs.getColorForWhite(this));
    }

    protected abstract int getLayoutId();
}
