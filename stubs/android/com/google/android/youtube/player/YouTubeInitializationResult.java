// Stand-in for the YouTube Android Player API (not served): why a player could not be initialized (this
// stand-in never fails).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
