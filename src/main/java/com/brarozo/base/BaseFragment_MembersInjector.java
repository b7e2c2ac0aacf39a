/*
 * Dagger member injector for BaseFragment: it keeps a provider for ClinicDatabase, and on each
 * injectMembers call it takes one instance from that provider and writes it into the fragment's
 * public database field. The static create and injectDatabase methods offer the same steps without
 * a held instance.
 */
package com.brarozo.base;

import app.database.ClinicDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

  private final Provider<ClinicDatabase> databaseProvider;

  public BaseFragment_MembersInjector(Provider<ClinicDatabase> databaseProvider)
  {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ClinicDatabase> databaseProvider)
  {
    return new BaseFragment_MembersInjector(databaseProvider);
  }

  /**
   * Sets the injected database field directly.
   */
  public static void injectDatabase(BaseFragment instance, ClinicDatabase database)
  {
    instance.database = database;
  }

  @Override
  public void injectMembers(BaseFragment instance)
  {
    // The provider is asked again on every call, so its scoping decides whether fragments share
    // one database instance.
    injectDatabase(instance, databaseProvider.get());
  }
}
