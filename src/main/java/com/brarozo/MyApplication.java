/*
 * Application object that installs MultiDex as its base context is attached, then in onCreate
 * records itself in a static field, builds the ComponentFactory from an ApplicationModule wrapping
 * itself and injects into itself.
 */
package com.brarozo;

import android.content.Context;

import androidx.multidex.MultiDex;

import app.database.ClinicDatabase;
import okta.api.ComponentFactory;
import di.module.ApplicationModule;

public class MyApplication extends com.elterix.mobile.sdk.SdkContextProvider {
	public ClinicDatabase helper;
	protected ComponentFactory component;
	private static MyApplication instance;

	/**
	 * The cast succeeds only when the application context is a MyApplication.
	 */
	public static MyApplication get(Context context) {
		return (MyApplication) context.getApplicationContext();
	}

	private void initComponent() {
		ComponentFactory.Builder builder = ComponentFactory.builder();
		builder.setModule(new ApplicationModule(this));
		component = builder.build();
		component.inject(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public ComponentFactory getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initComponent();
	}
}
