package com.brarozo;

import android.view.View;

/**
 * A tapped thumbnail shows its page: the page index is the thumbnail's tag.
 */
class GalleryPageClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryPageClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity._pager.setCurrentItem((Integer) v.getTag());
    }
}
