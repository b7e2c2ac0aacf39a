/*
 * Connects GalleryActivity to its layout: the constructor looks up the pager, thumbnail strip and
 * close button in the source view and stores them on the target. unbind then releases all three.
 */
package com.brarozo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the pager, the thumbnail strip and the close button of gellary_screen by layout id.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
        this.target = target;
        // A required lookup fails at once if the id is missing or the view has another type.
        target._pager = Utils.findRequiredViewAsType(source, R.id.pager, "field '_pager'", ViewPager.class);
        target._thumbnails = Utils.findRequiredViewAsType(source, R.id.thumbnails, "field '_thumbnails'", LinearLayout.class);
        target._closeButton = Utils.findRequiredViewAsType(source, R.id.btn_close, "field '_closeButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target._pager = null;
        target._thumbnails = null;
        target._closeButton = null;
    }
}
