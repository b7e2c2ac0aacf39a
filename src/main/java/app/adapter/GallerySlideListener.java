package app.adapter;

import android.content.Intent;

import com.daimajia.slider.library.c.d_2;
import com.brarozo.GalleryActivity;

/**
 * Opens GalleryActivity for the gallery name stored in the tapped slide's bundle.
 */
class GallerySlideListener implements d_2.b_2 {
    final GalleryAdapter adapter;

    GallerySlideListener(GalleryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void a(d_2 slider) {

        // The + "" turns a missing "extra" into "null" instead of throwing.
        String Gallery_Name = slider.a().get("extra") + "";
        Intent info = new Intent(adapter.context, GalleryActivity.class);
        info.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        info.putExtra("Name", Gallery_Name);
        adapter.context.startActivity(info);
    }
}
