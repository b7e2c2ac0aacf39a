package com.brarozo;

import android.content.Intent;

import Common.AppUtils;
import app.banner.Banner;
import com.brarozo.InAppBrowser.InAppBrowser;

/**
 * Opens a banner's target link in the in-app browser when the banner is tapped.
 */
class BannerClickListener implements com.glide.slider.library.b.d_2.b_2 {
    final Home_Screen screen;
    final Banner banner;

    BannerClickListener(Home_Screen screen, Banner banner) {
        this.screen = screen;
        this.banner = banner;
    }

    @Override
    public void a(com.glide.slider.library.b.d_2 baseSliderView) {

        // A target that is null, blank after trimming, or "NA" in any letter case counts as no
        // link, and the tap is ignored.
        if (banner.getBannerTargetValue() != null && !banner.getBannerTargetValue().trim().equalsIgnoreCase("NA") && !banner.getBannerTargetValue().trim().equalsIgnoreCase("")) {
            if (AppUtils.isValidUrl(banner.getBannerTargetValue())) {
                Intent intent = new Intent(screen, InAppBrowser.class);
                // The untrimmed value is both validated and passed on under "OpenURL".
                intent.putExtra("OpenURL", banner.getBannerTargetValue());
                screen.startActivity(intent);
            }
        }
    }
}
