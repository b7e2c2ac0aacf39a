package com.brarozo.base;

import app.database.ClinicDatabase;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

  /**
   * Sets the injected database field directly; injectMembers does nothing.
   */
  public static void injectPresenter(BaseFragment instance, ClinicDatabase paramClinicDatabase)
  {
    instance.presenter = paramClinicDatabase;
  }

  @Override
  public void injectMembers(BaseFragment instance)
  {
  }
}
