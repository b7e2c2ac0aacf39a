/*
 * Retrofit callback that refreshes the cached image gallery for Image_Gallery_Screen. A successful
 * response with rows replaces every row of org_image_gallery. It then shows the distinct gallery
 * names read back from that table. Each outcome dismisses the loading dialog, and an expired
 * session also runs a license check whose GalleryRetryCallback2 fetches the gallery again.
 */
package com.brarozo;

import java.util.List;

import Common.LicenseManager;
import app.gallery.GalleryApiResponse;
import app.gallery.GalleryItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GalleryResponse implements Callback<GalleryApiResponse> {
    final Image_Gallery_Screen screen;

    GalleryResponse(Image_Gallery_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<GalleryApiResponse> call, Response<GalleryApiResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<GalleryItem> items = response.body().getReturnData();
                    // An empty list leaves the previously cached rows and the current view
                    // untouched.
                    if (items.size() > 0) {
                        // Deleting before saving keeps the table from holding both old and new
                        // images.
                        screen.database.executeSql("delete from org_image_gallery");
                        screen.database.saveGalleryImages(items);
                        List<String> galleryNames = screen.database.queryColumn("SELECT DISTINCT(gallery_name) FROM org_image_gallery");
                        if (galleryNames.size() > 0) {
                            screen.showGallery(galleryNames);
                        }
                    }
                    screen.loadingDialog.dismiss();
                } else {
                    screen.loadingDialog.dismiss();
                }
            } else {
                screen.loadingDialog.dismiss();
                LicenseManager.checkLicense(screen, new GalleryRetryCallback2(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<GalleryApiResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
