/*
 * Slider click handler that opens a home-screen banner's target value in InAppBrowser when that
 * value is a usable URL.
 */
package com.brarozo;

import android.content.Intent;

import Common.AppUtils;
import app.banner.Banner;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.brarozo.InAppBrowser.InAppBrowser;

class BannerClickListener implements BaseSliderView.OnSliderClickListener {
    final Home_Screen screen;
    final Banner banner;

    BannerClickListener(Home_Screen screen, Banner banner) {
        this.screen = screen;
        this.banner = banner;
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {

        // After trimming, a null, blank or "NA" target (in any letter case) is skipped; for
        // example, " na " opens nothing. The value that gets validated and passed on is the
        // untrimmed one.
        if (banner.getBannerTargetValue() != null && !banner.getBannerTargetValue().trim().equalsIgnoreCase("NA") && !banner.getBannerTargetValue().trim().equalsIgnoreCase("")) {
            if (AppUtils.isValidUrl(banner.getBannerTargetValue())) {
                Intent intent = new Intent(screen, InAppBrowser.class);
                intent.putExtra("OpenURL", banner.getBannerTargetValue());
                screen.startActivity(intent);
            }
        }
    }
}
