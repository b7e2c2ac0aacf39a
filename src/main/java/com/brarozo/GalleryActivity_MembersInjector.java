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
     * Assigns the given ClinicDatabase to the activity's presenter field.
     */
    public static void injectPresenter(GalleryActivity galleryActivity, ClinicDatabase presenter) {
        galleryActivity.presenter = presenter;
    }

    @Override
    public void injectMembers(GalleryActivity instance) {
        injectPresenter(instance, databaseProvider.get());
    }
}
