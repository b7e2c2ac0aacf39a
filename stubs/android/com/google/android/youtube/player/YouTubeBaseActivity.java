// Stand-in for the YouTube Android Player API (not served): the Activity that YouTubePlayerViews need as their
// context.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
