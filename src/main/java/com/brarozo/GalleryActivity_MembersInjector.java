/*
 * Dagger members injector for GalleryActivity: injectMembers asks the provider for a
 * ClinicDatabase and passes it to injectDatabase, which writes it into the activity's database
 * field.
 */
package com.brarozo;

import app.database.ClinicDatabase;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {

    private final Provider<ClinicDatabase> databaseProvider;

    public GalleryActivity_MembersInjector(Provider<ClinicDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<GalleryActivity> create(Provider<ClinicDatabase> databaseProvider) {
        return new GalleryActivity_MembersInjector(databaseProvider);
    }

    /**
     * Assigns the given ClinicDatabase to the activity's database field.
     */
    public static void injectDatabase(GalleryActivity galleryActivity, ClinicDatabase database) {
        galleryActivity.database = database;
    }

    @Override
    public void injectMembers(GalleryActivity instance) {
        // The provider is asked at each injection, not when create builds the injector.
        injectDatabase(instance, databaseProvider.get());
    }
}
