package com.brarozo;

import java.util.ArrayList;
import java.util.List;

import Common.ConnectionHelper;
import app.banner.Banner;
import app.banner.BannerResponse;

/**
 * First splash data step: banners, then contact numbers.
 */
class SplashBannerResponse implements o.f_2<BannerResponse> {
    final Splash_Screen screen;

    SplashBannerResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<BannerResponse> call, o.L<BannerResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<Banner> banner = new ArrayList<>();
                    banner = response.a().getReturnData();
                    // An empty list keeps the cached banners, and only a non-empty list replaces
                    // the table.
                    if (banner.size() > 0) {
                        screen.database.execute("delete from org_banners");
                        screen.database.insertBanners(banner);
                    }
                    screen.fetchContactNumbers();
                } else {
                    // A false return code empties the cache, but the chain still moves on.
                    screen.database.execute("delete from org_banners");
                    screen.fetchContactNumbers();
                }
            } else {
                // The chain pauses here and resumes from the banner fetch after the refresh.
                ConnectionHelper.refreshSession(screen, new SplashBannerRetryCallback(this));
            }
        }
    }

    /**
     * A network failure skips the banners so the splash does not stall.
     */
    @Override
    public void a(o.d_2<BannerResponse> call, Throwable t) {
        screen.fetchContactNumbers();
    }
}
