/*
 * Click handler that forwards the video id it was built with to the owning gallery adapter's
 * listener, reading that listener at click time.
 */
package app.adapter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
	private final String videoId;
	private final VideoGalleryAdapter owner;
	VideoClickListener(VideoGalleryAdapter owner, String videoId) {
		this.owner = owner;
		this.videoId = videoId;
	}
	@Override
	public void onClick(View v) {
		owner.listener.onVideoClick(videoId);
	}
}
