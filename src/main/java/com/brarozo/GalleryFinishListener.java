/*
 * Ends GalleryActivity when the view it is set on is clicked, without setting any result.
 */
package com.brarozo;

import android.view.View;

/**
 * The close button ends the gallery.
 */
class GalleryFinishListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryFinishListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
