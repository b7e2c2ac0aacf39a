package com.brarozo.New_screen;

import Common.LicenseManager;

import app.news.NewsResponse;

import o.L;
import o.d_2;
import o.f_2;

/**
 * Handles the get_org_news reply and shows any items received.
 */
class NewsFetchCallback implements f_2<NewsResponse>{

    final News_Screen screen;

    NewsFetchCallback(News_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(d_2<NewsResponse> call, L<NewsResponse> response)     {
        if (response.c()) {

            // Session flag is checked first. Any value other than "true" starts a license check,
            // which refetches news when it passes.
            if (response.a().getSessionId().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    screen. news = response.a().getNewsItems();

                    // An empty list leaves the current adapter in place.
                    if (screen. news.size() > 0) {
                        screen.  showNews(screen. news);
                    }
                    screen. progressDialog.dismiss();


                } else {
                    screen. progressDialog.dismiss();
                }
            } else {
                screen. progressDialog.dismiss();
                LicenseManager.checkLicense(screen, new RetryListener(NewsFetchCallback.this));

            }
        }
    }

    @Override
    public void a(d_2<NewsResponse> call, Throwable t) {
        screen. progressDialog.dismiss();
    }
}
