/*
 * Sets Base_Activity's database field from a Provider of ClinicDatabase, in the style of a Dagger
 * members injector. The static injectMembers assigns a given instance directly. The instance
 * method asks the provider for a value on each call and passes it on.
 */
package com.brarozo;

import app.database.ClinicDatabase;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<Base_Activity> {

    private final Provider<ClinicDatabase> databaseProvider;

    public BaseActivityMembersInjector(Provider<ClinicDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<Base_Activity> create(Provider<ClinicDatabase> databaseProvider) {
        return new BaseActivityMembersInjector(databaseProvider);
    }

    public static void injectMembers(Base_Activity base_Activity, ClinicDatabase clinicDatabase) {
        base_Activity.database = clinicDatabase;
    }

    @Override
    public void injectMembers(Base_Activity instance) {
        injectMembers(instance, databaseProvider.get());
    }
}
