/*
 * Handles the reply to News_Screen.fetchNews(). When the HTTP call succeeds and both the session
 * and return-code fields equal "true" (ignoring case), it stores the items in screen.news and
 * passes them to showNews if there is at least one. Every path dismisses the progress dialog. A
 * session field other than "true" also starts a license check, and its RetryListener calls
 * fetchNews again once the license is valid.
 */
package com.brarozo.New_screen;

import Common.LicenseManager;

import app.news.NewsResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class NewsFetchCallback implements Callback<NewsResponse>{

    final News_Screen screen;

    NewsFetchCallback(News_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response)     {
        if (response.isSuccessful()) {

            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    screen. news = response.body().getNewsItems();

                    if (screen. news.size() > 0) {
                        screen.  showNews(screen. news);
                    }
                    screen. progressDialog.dismiss();


                } else {
                    screen. progressDialog.dismiss();
                }
            } else {
                screen. progressDialog.dismiss();
                // A successful license check repeats the whole fetch, with a new dialog and a new
                // callback.
                LicenseManager.checkLicense(screen, new RetryListener(NewsFetchCallback.this));

            }
        } else {
            screen. progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<NewsResponse> call, Throwable t) {
        screen. progressDialog.dismiss();
    }
}
