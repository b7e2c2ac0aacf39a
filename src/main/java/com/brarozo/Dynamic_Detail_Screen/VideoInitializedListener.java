package com.brarozo.Dynamic_Detail_Screen;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * On success, cues its entry's video, loading it without playing it. Failure is ignored, and
 * the player view stays visible.
 */
class VideoInitializedListener implements YouTubePlayer.OnInitializedListener {
  final String videoId;

  VideoInitializedListener(String videoId) {
    this.videoId = videoId;
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    youTubePlayer.cueVideo(videoId);
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

  }
}
