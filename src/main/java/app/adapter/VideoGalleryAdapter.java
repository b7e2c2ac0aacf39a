/*
 * Recycler adapter for a video gallery. Each bound row derives a video id from the item's link
 * and, with Glide, loads that video's standard-definition thumbnail from YouTube's image service.
 * It also shows the title, and on click gives the id to the listener passed at construction,
 * through VideoClickListener.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Bold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.organization.VideoItem;

import com.bumptech.glide.Glide;
import com.brarozo.R;

import listeners.VideoListener;

import java.util.List;

public class VideoGalleryAdapter extends RecyclerView.Adapter<VideoGalleryAdapter.VideoViewHolder> {

	VideoListener listener;
	private Context context;
	private List<VideoItem> items;

	public VideoGalleryAdapter(Context context, List<VideoItem> items, VideoListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(VideoViewHolder holder, int position) {
		VideoItem item = items.get(position);
		String id = item.getId();
		String title = item.getTitle();
		String url = item.getUrl();
		url = AppUtils.nullSafe(url);
		// The video id is the fifth "/"-separated segment of the link
		String videoId= AppUtils.getField(url, "/", 4);
		// The thumbnail address embeds the id, and it is used only when the id is non-empty.
		String imageUrl = "https://img.youtube.com/vi/"+videoId+"/sddefault.jpg";
		if( videoId.length() > 0) {
			try {
				Glide.with(context).load(imageUrl).into(holder.imageView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// With no id, any pending load and the previous image are cleared, because the holder
			// may have been recycled from a row that had a thumbnail.
			Glide.with(context).clear(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		holder.titleView.setText(title);
		// The click carries the derived id even when it is empty.
		holder.mainLayout.setOnClickListener(new VideoClickListener(this, videoId));
	}

	@Override
	public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_gallery_lay, parent, false);
		return new VideoViewHolder(itemView);
	}

	class VideoViewHolder extends RecyclerView.ViewHolder {
		public MyTextView_Bold titleView;
		public ImageView imageView;
		public LinearLayout mainLayout;
		public VideoViewHolder(View view) {
			super(view);
			mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_MainLay);
			imageView = (ImageView) view.findViewById(R.id.ImageView_VideoImage);
			titleView = (MyTextView_Bold) view.findViewById(R.id.MyTextView_Bold_Text);
		}
	}
}
