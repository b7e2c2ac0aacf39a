/*
 * Handles a gallery page click by sharing that page's photo entry as plain text through the system
 * chooser. The entry at the stored position in the adapter's urls list is split on "~" into a URL
 * (field 1) and a caption (field 2).
 */
package com.brarozo;

import Common.AppUtils;

import android.content.Intent;
import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
    final GalleryActivity.GalleryPagerAdapter adapter;
    final int position;

    ShareItemClickListener(GalleryActivity.GalleryPagerAdapter galleryPagerAdapter, int i) {
        adapter = galleryPagerAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        String photoEntry = adapter.urls.get(position);
        String url = AppUtils.getField(photoEntry, "~", 1);
        String text = AppUtils.getField(photoEntry, "~", 2);
        // "**" marks an entry without a caption
        if (text.equalsIgnoreCase("**")) {
            text = "";
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The shared text is the caption, a newline, then the URL, so an uncaptioned entry begins
        // with a bare newline.
        intent.putExtra("android.intent.extra.TEXT", text + "\n" + url);
        intent.putExtra("android.intent.extra.SUBJECT", "Sample Clinic");
        adapter.context.startActivity(Intent.createChooser(intent, "Share"));
    }
}
