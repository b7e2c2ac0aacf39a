package listeners;

/**
 * A tapped video: its YouTube video id.
 */
public interface VideoListener {
    void onVideoClick(String videoId);
}
