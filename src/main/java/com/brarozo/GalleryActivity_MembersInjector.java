package com.brarozo;

import app.database.ClinicDatabase;

public final class GalleryActivity_MembersInjector implements j.b_2<GalleryActivity> {

    /**
     * Assigns the given ClinicDatabase to the activity's presenter field.
     */
    public static void injectPresenter(GalleryActivity galleryActivity, ClinicDatabase presenter) {
        galleryActivity.presenter = presenter;
    }
}
