/*
 * Shows organizations in a `RecyclerView` with a logo, name, phone and address. Two theme colors
 * are read from `ColorPrefs` once, at construction. Only the top bar color is used, as a tint on
 * the phone and location icons. Binding fills a cached view holder and attaches an
 * `OrgClickListener`, which passes the row's id and name to `Select_Org_Screen.instance`. Logos
 * are loaded by Glide, which shows a placeholder while loading and on failure.
 */
package app.adapter;

import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.net.model.OrganizationInfo;

import com.brarozo.R;

import java.util.List;
import com.bumptech.glide.Glide;

public class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.OrgViewHolder> {
    /**
     * List of organizations
     */
    private List<OrganizationInfo> items;
    /**
     * Used for `ColorPrefs` lookups and as Glide's context.
     */
    private Context context;

    /**
     * Color string from `ColorPrefs.getTopBarColor`, applied to the icons on every bind.
     */
    private String accentColor;
    /**
     * Holds the medium theme color read at construction.
     */
    private String sessionKey;

    public OrgAdapter(Context context, List<OrganizationInfo> rowItem) {
        this.context = context;
        this.items = rowItem;
        // Colors are read once here, so a theme change only shows in a newly built adapter.
        loadColors();
    }

    private void loadColors() {
        this.accentColor = ColorPrefs.getTopBarColor(context);
        this.sessionKey = ColorPrefs.getMediumThemeColor(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but `attachToRoot` false gives correct layout params while
        // leaving the `RecyclerView` to attach the view.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_org_lay, parent, false);
        return new OrgViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(OrgViewHolder holder, int position) {
        final OrganizationInfo rowItem = items.get(position);

        final String orgId = rowItem.getOrgId();
        final String orgName = rowItem.getOrgName();
        String orgPhone = rowItem.getOrgPhone();
        String orgAddress = rowItem.getOrgAddress();
        String orgCity = rowItem.getOrgCity();
        String orgState = rowItem.getOrgState();
        String imagePath = rowItem.getOrgThumbnail();


        // `SRC_ATOP` tints only the icon's opaque pixels. This line is outside the `try`, so a
        // color string that `Color.parseColor` cannot parse throws during binding.
        holder.phoneIcon.setColorFilter(Color.parseColor(accentColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
        holder.locationIcon.setColorFilter(Color.parseColor(accentColor), android.graphics.PorterDuff.Mode.SRC_ATOP);


        holder.orgName.setText(orgName);
        holder.phoneNo.setText(orgPhone);
        // Parts are joined with comma and space, e.g. `A`, `B`, `C` gives `"A, B, C"`. A null part
        // appears as the text `"null"` through string concatenation.
        holder.defaultAddress.setText(orgAddress + ", " + orgCity + ", " + orgState);

        // A new listener per bind carries this row's id and name, not those of the recycled
        // holder's previous row.
        holder.mainLayout.setOnClickListener(new OrgClickListener(this,orgId,orgName));

        // Only exceptions thrown while the request is built are caught. Load failures show the
        // placeholder through `error()` instead.
        try {
            // Glide image load with placeholder for both loading and failure
            Glide.with(this.context).load(imagePath)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.orgImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no `findViewById`
     * calls.
     */
    class OrgViewHolder extends RecyclerView.ViewHolder {
        public ImageView locationIcon;
        public ImageView phoneIcon;
        public LinearLayout mainLayout;
        public ImageView orgImage;
        public MyTextView_Regular orgName;
        public MyTextView_Regular phoneNo;
        public MyTextView_Regular defaultAddress;

        public OrgViewHolder(View itemView) {
            super(itemView);
            this.locationIcon = (ImageView) itemView.findViewById(R.id.ImageView_Location);
            this.phoneIcon = (ImageView) itemView.findViewById(R.id.ImageView_Phone);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_MainLay);
            this.orgImage = (ImageView) itemView.findViewById(R.id.ImageView_OrgImage);
            this.orgName = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_OrgName);
            this.phoneNo = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_PhoneNo);
            this.defaultAddress = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_DefaultAddress);
        }
    }


}
