/*
 * Shows one thumbnail per LantaNor item in a RecyclerView and reports taps through the
 * OnPanelClickListener given at construction. Each bind attaches an InsuranceClickListener
 * carrying the item's panel id, then loads the thumbnail URL with Glide.
 */
package app.adapter;

import Common.RoundedImageView.RoundedImageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnPanelClickListener;
import app.lantanor.LantaNor;

import com.bumptech.glide.Glide;
import com.brarozo.R;

import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder> {

    private Context context;
    private List<LantaNor> items;
    /**
     * Package-private so InsuranceClickListener can call it with the tapped panel id.
     */
    OnPanelClickListener clickListener;


    public InsuranceAdapter(Context context, List<LantaNor> items, OnPanelClickListener clickListener){
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(InsuranceViewHolder holderItem, int position) {
        LantaNor task = items.get(position);
        String PanelId = task.getPanelId();
        task.getThumbnailType();
        task.getDetails();
        String ImageUrl = task.getThumbnailImgUrl();

        // A new listener on each bind replaces the one left by the recycled holder, so a tap
        // reports the id of the item now shown.
        holderItem.mainLayout.setOnClickListener(new InsuranceClickListener(this, PanelId));

        try
        {

            // The placeholder drawable also serves on error; any exception is printed and the row
            // stays bound without an image request.
            Glide.with(context)
                    .load(ImageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holderItem.imageView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public InsuranceViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // Not attached here; RecyclerView attaches the inflated row itself.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.insurance_list_lay, parent, false);

        return new InsuranceViewHolder(itemView);
    }

    class InsuranceViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Both views are looked up once per inflated row and reused on every bind.
         */
        public RoundedImageView imageView;
        public LinearLayout mainLayout;

        public InsuranceViewHolder(View v) {
            super(v);
            imageView = (RoundedImageView)v.findViewById(R.id.RoundedImageView_InsPic);
            mainLayout = (LinearLayout)v.findViewById(R.id.LinearLayout_MainLay);

        }
    }
}
