/*
 * Opens GalleryActivity for the tapped slide, passing the gallery name stored under "extra" as the
 * "Name" extra; SINGLE_TOP reuses the activity when it is already on top.
 */
package app.adapter;

import android.content.Intent;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.brarozo.GalleryActivity;

class GallerySlideListener implements BaseSliderView.OnSliderClickListener {
    final GalleryAdapter adapter;

    GallerySlideListener(GalleryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Appending "" turns a missing entry into the text "null" instead of a null reference.
        String Gallery_Name = slider.getBundle().get("extra") + "";
        Intent info = new Intent(adapter.context, GalleryActivity.class);
        info.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        info.putExtra("Name", Gallery_Name);
        adapter.context.startActivity(info);
    }
}
