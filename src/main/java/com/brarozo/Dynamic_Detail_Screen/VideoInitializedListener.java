package com.brarozo.Dynamic_Detail_Screen;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * On success, cues screen.videoId, loading the video without playing it. Failure is ignored, and
 * the player view stays visible.
 */
class VideoInitializedListener implements YouTubePlayer.OnInitializedListener {
  final Dynamic_Detail_Screen screen;

  VideoInitializedListener(Dynamic_Detail_Screen screen) {
    this.screen = screen;
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    youTubePlayer.cueVideo(screen.videoId);
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

  }
}
