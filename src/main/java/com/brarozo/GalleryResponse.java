package com.brarozo;

import java.util.ArrayList;
import java.util.List;

import Common.ConnectionHelper;
import app.gallery.GalleryApiResponse;
import app.gallery.GalleryItem;

/**
 * Handles the gallery reply and shows one entry per gallery name.
 */
class GalleryResponse implements o.f_2<GalleryApiResponse> {
    final Image_Gallery_Screen screen;

    GalleryResponse(Image_Gallery_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<GalleryApiResponse> call, o.L<GalleryApiResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<GalleryItem> items = new ArrayList<>();
                    items = response.a().getReturnData();
                    // An empty list keeps the cached images and shows nothing new.
                    if (items.size() > 0) {
                        screen.database.execute("delete from org_image_gallery");
                        screen.database.insertGalleryItems(items);
                        List<String> galleryNames = new ArrayList<>();
                        // Names are read back from the table just refilled, one per distinct
                        // gallery_name.
                        galleryNames = screen.database.getStringList("SELECT DISTINCT(gallery_name) FROM org_image_gallery");
                        // showGallery runs only when at least one name exists.
                        if (galleryNames.size() > 0) {
                            screen.showGallery(galleryNames);
                        }
                    }
                    screen.progressDialog11.dismiss();
                } else {
                    screen.progressDialog11.dismiss();
                }
            } else {
                // The dialog is dismissed before the refresh, and GalleryRetryCallback2 then calls
                // fetchGallery again.
                screen.progressDialog11.dismiss();
                ConnectionHelper.refreshSession(screen, new GalleryRetryCallback2(this));
            }
        }
    }

    @Override
    public void a(o.d_2<GalleryApiResponse> call, Throwable t) {
        screen.progressDialog11.dismiss();
    }
}
