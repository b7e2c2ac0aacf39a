/*
 * Splash step that refreshes the cached banners and then calls fetchContactNumbers. A true return
 * code with banners replaces org_banners, and a false one empties the table. A network failure
 * keeps the table but still continues. An expired session instead runs a license check whose
 * SplashBannerRetryCallback fetches the banners again.
 */
package com.brarozo;

import java.util.List;

import Common.LicenseManager;
import app.banner.Banner;
import app.banner.BannerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashBannerResponse implements Callback<BannerResponse> {
    final Splash_Screen screen;

    SplashBannerResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
        // A non-2xx status neither continues the chain nor retries.
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<Banner> banner = response.body().getReturnData();
                    if (banner.size() > 0) {
                        screen.database.executeSql("delete from org_banners");
                        screen.database.saveBanners(banner);
                    }
                    screen.fetchContactNumbers();
                } else {
                    screen.database.executeSql("delete from org_banners");
                    screen.fetchContactNumbers();
                }
            } else {
                LicenseManager.checkLicense(screen, new SplashBannerRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<BannerResponse> call, Throwable t) {
        screen.fetchContactNumbers();
    }
}
