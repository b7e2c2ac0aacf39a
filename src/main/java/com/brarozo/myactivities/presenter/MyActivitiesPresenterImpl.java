/*
 * A presenter for the activities screen. Its constructor wraps the view in a weak reference, keeps
 * that same view as its Activity and creates its own model. The class defines no other methods, so
 * nothing here reads these fields after construction.
 */
package com.brarozo.myactivities.presenter;

import android.app.Activity;

import app.database.ClinicDatabase;

import com.brarozo.My_Activities.My_Activities_View.My_Activities_View;
import com.brarozo.myactivities.model.MyActivitiesModelImpl;

import java.lang.ref.WeakReference;

public class MyActivitiesPresenterImpl implements MyActivitiesPresenter {

    private WeakReference<My_Activities_View> viewRef;
    private MyActivitiesModelImpl model;
    private Activity activity;

    public MyActivitiesPresenterImpl(My_Activities_View view, ClinicDatabase callback) {

        this.viewRef = new WeakReference<My_Activities_View>(view);
        this.model = new MyActivitiesModelImpl();
        this.activity = view;
    }
}
