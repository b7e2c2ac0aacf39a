/*
 * Handles the reply to the video list request that Video_Gallery.fetchVideos sends, and hides the
 * progress first in every outcome. When the session is flagged invalid, a VideoRetryListener is
 * handed to the licence check, and it calls fetchVideos again. A single tap on the screen can
 * therefore lead to a second request.
 */
package com.brarozo.Video_Gallery;

import Common.LicenseManager;

import android.view.View;

import app.organization.VideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the videos of the get_org_videos reply; a session that is no longer valid goes through the
 * licence check, which loads them again.
 */
class VideoListCallback implements Callback<VideoListResponse> {
    final Video_Gallery screen;

    VideoListCallback(Video_Gallery screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        screen.dismissProgress();
        // Checked first so that the body getters below never run on a null body. The literal
        // "true" sits on the left of the comparisons, so a null session identifier counts as
        // invalid.
        if (!response.isSuccessful() || response.body() == null) {
            screen.errorText.setVisibility(View.VISIBLE);
        } else if (!"true".equalsIgnoreCase(response.body().getSessionIdentifier())) {
            LicenseManager.checkLicense(screen, new VideoRetryListener(this));
        } else if ("true".equalsIgnoreCase(response.body().getReturnCode()) && response.body().getVideos() != null) {
            screen.showVideos(response.body().getVideos());
        } else {
            screen.errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        screen.dismissProgress();
        screen.errorText.setVisibility(View.VISIBLE);
    }
}
