/*
 * Dagger members injector that fills the screen's public appPreferences field with a
 * ClinicDatabase taken from the given provider.
 */
package com.brarozo.Change_Password;

import app.database.ClinicDatabase;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordScreenInjector implements MembersInjector<Change_Password_Screen> {

    private final Provider<ClinicDatabase> databaseProvider;

    public ChangePasswordScreenInjector(Provider<ClinicDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<Change_Password_Screen> create(Provider<ClinicDatabase> databaseProvider) {
        return new ChangePasswordScreenInjector(databaseProvider);
    }

    /**
     * Assigns the field directly, so it works on any screen instance without going through a
     * provider.
     */
    public static void injectPreferences(Change_Password_Screen instance, ClinicDatabase preferences) {
        instance.appPreferences = preferences;
    }

    @Override
    public void injectMembers(Change_Password_Screen instance) {
        // Calls get() on each injection; whether that returns a shared database depends on how the
        // provider is scoped.
        injectPreferences(instance, databaseProvider.get());
    }
}
