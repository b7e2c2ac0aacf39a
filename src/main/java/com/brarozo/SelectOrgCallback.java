/*
 * Processes the banner reply for Select_Org_Screen and then moves on to loading contact numbers.
 * On success with both the session flag and the return code "true" (ignoring case), a non-empty
 * banner list replaces the stored banners, and an empty list keeps them. An HTTP error, a false
 * return code or a transport failure just dismisses the dialog and calls loadContactNos. A false
 * session flag instead starts a license check with a GalleryRetryCallback built around this
 * object, without loading contacts here.
 */
package com.brarozo;

import Common.LicenseManager;
import app.banner.Banner;
import app.banner.BannerResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SelectOrgCallback implements Callback<BannerResponse> {
    final Select_Org_Screen screen;

    SelectOrgCallback(Select_Org_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<Banner> banners = response.body().getReturnData();

                    if (banners.size() > 0) {
                        // The delete comes before the save so that the table ends up holding only
                        // this reply's banners.
                        screen.database.executeSql("delete from org_banners");
                        screen.database.saveBanners(banners);
                    }

                    screen.loadingDialog.dismiss();
                    screen.loadContactNos();
                } else {
                    screen.loadingDialog.dismiss();
                    screen.loadContactNos();
                }
            } else {
                screen.loadingDialog.dismiss();
                LicenseManager.checkLicense(screen, new GalleryRetryCallback(this));
            }
        } else {
            screen.loadingDialog.dismiss();
            screen.loadContactNos();
        }
    }

    @Override
    public void onFailure(Call<BannerResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
        screen.loadContactNos();
    }
}
