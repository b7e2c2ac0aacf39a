/*
 * A login presenter whose constructor keeps a weak reference to the screen, keeps the same screen
 * as its Activity and creates its own model. It defines no methods beyond the constructor.
 */
package com.brarozo.login.presenter;

import android.app.Activity;

import com.brarozo.Login_Screen;
import com.brarozo.login.model.LoginModelImpl;

import java.lang.ref.WeakReference;

public class LoginPresenterImpl implements LoginPresenter {

    private WeakReference<Login_Screen> viewRef;
    private LoginModelImpl model;
    private Activity activity;

    public LoginPresenterImpl(Login_Screen view){

        viewRef = new WeakReference<Login_Screen>(view);
        activity = view;
        model = new LoginModelImpl();
    }
}
