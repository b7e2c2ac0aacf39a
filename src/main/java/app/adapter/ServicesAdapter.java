/*
 * Recycler adapter for service panels. Each bound row shows the panel's label and loads its
 * thumbnail image address into the row's image view with Glide. On click, the row passes the panel
 * id to the listener given at construction, through ServiceClickListener.
 */
package app.adapter;

import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.lantanor.LantaNor;

import com.bumptech.glide.Glide;
import com.brarozo.R;

import listeners.OnPanelClickListener;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

	OnPanelClickListener listener;
	private Context context;
	private List<LantaNor> items;

	public ServicesAdapter(Context c, List<LantaNor> items, OnPanelClickListener listener) {
		this.context = c;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(ServiceViewHolder holder, int position) {
		LantaNor panel = items.get(position);
		String id = panel.getPanelId();
		String type = panel.getThumbnailType();

		String details = panel.getDetails();
		String url = panel.getThumbnailImgUrl();
		String text = panel.getLabel();
		holder.textView.setText(text);
		// A fresh listener on every bind keeps a recycled holder from reporting a previous panel's
		// id.
		holder.mainLayout.setOnClickListener(new ServiceClickListener(this, id));
		// Glide errors thrown here are printed and ignored so that binding still completes; the
		// label and listener are already set by this point.
		try {
			Glide.with(context).load(url).into(holder.imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_list_lay, parent, false);
		return new ServiceViewHolder(itemView);
	}

	class ServiceViewHolder extends RecyclerView.ViewHolder {
		
		public MyTextView_Regular textView;
		public ImageView imageView;
		public LinearLayout mainLayout;
		
		public ServiceViewHolder(View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.ImageView_ServImage);
			mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_MainLay);
			textView = (MyTextView_Regular) view.findViewById(R.id.MyTextView_Regular_ServText);
		}		
	}
}
