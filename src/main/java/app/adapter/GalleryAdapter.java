/*
 * Binds one gallery name per RecyclerView row and fills the row with a slideshow of that gallery's
 * images. onBindViewHolder queries org_image_gallery by name and clears the recycled holder. It
 * then builds a new SliderLayout with one TextSliderView per image that has a URL, and shows the
 * first image's date through formatDate. Tapping a slide opens GalleryActivity through
 * GallerySlideListener, which reads the gallery name stored in the slide's bundle.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.ClinicDatabase;
import app.gallery.GalleryItem;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.brarozo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {


    Context context;
    private List<String> names;
    private ClinicDatabase queryRunner;

    public GalleryAdapter(Context context, List<String> NamesList, ClinicDatabase queryRunner) {
        this.context = context;
        this.names = NamesList;
        this.queryRunner = queryRunner;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }


    @Override
    public void onBindViewHolder(GalleryViewHolder holderItem, final int position) {
        new HashMap<String, String>();
        final String GalleryName = names.get(position);
        holderItem.nameView.setText(GalleryName);
        List<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
        // The name is trimmed and its single quotes doubled before it goes into the SQL literal,
        // so names that differ only by surrounding spaces hit the same rows.
        String query = "select * from org_image_gallery where gallery_name='" + GalleryName.trim().replace("'", "''") + "'";
        galleryItems = queryRunner.queryGalleryImages(query);
        // The recycled holder's date and slider views are reset before the new row is shown.
        for (int childIndex = 0; childIndex < holderItem.sliderLayout.getChildCount(); childIndex++) {
            View oldChild = holderItem.sliderLayout.getChildAt(childIndex);
            // Auto-cycling is stopped on a slider that is about to be removed, so it no longer
            // cycles after removal.
            if (oldChild instanceof SliderLayout) {
                ((SliderLayout) oldChild).stopAutoCycle();
            }
        }
        holderItem.sliderLayout.removeAllViews();
        holderItem.dateView.setText("");
        // With no images, the row keeps the empty date and an empty slider area.
        if(galleryItems.size() > 0) {
            SliderLayout flipperSlider = new SliderLayout(context);
            // Only the first image's date is shown, for the whole gallery.
            String GalleryDate = galleryItems.get(0).getGalleryDate();
            holderItem.dateView.setText(formatDate(GalleryDate));
            for (int Index = 0; Index < galleryItems.size(); Index++) {
                GalleryItem mGalleryItem = galleryItems.get(Index);
                String ImageUrl1 = mGalleryItem.getImageUrl();
                // Images with an empty URL get no slide; if all are empty, an empty slider is
                // still added.
                if(ImageUrl1.length() > 0) {
                    String GalleryName1 = mGalleryItem.getGalleryName();
                    TextSliderView textSliderView1 = new TextSliderView(context);
                    textSliderView1.image(ImageUrl1);
                    textSliderView1.setScaleType(BaseSliderView.ScaleType.Fit);
                    textSliderView1.bundle(new Bundle());
                    // The "extra" entry carries the gallery name that GallerySlideListener passes
                    // on to GalleryActivity.
                    textSliderView1.getBundle().putString("extra", GalleryName1);
                    flipperSlider.addSlider(textSliderView1);
                    textSliderView1.setOnSliderClickListener(new GallerySlideListener(this));
                }
            }

            if (galleryItems.size() > 0) {
                flipperSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                flipperSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                flipperSlider.setDuration(1800L);
            }
            holderItem.sliderLayout.removeAllViews();
            holderItem.sliderLayout.addView(flipperSlider);
        }

        // Row taps go to GalleryHolderClickListener; slide taps are handled by each slide's own
        // listener.
        holderItem.mainLayout.setOnClickListener(new GalleryHolderClickListener(this));

    }


    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.gallery_lay, parent, false);

        return new GalleryViewHolder(itemView);
    }

    /**
     * Looks up the four views once per inflated row so that later binds reuse them.
     */
    class GalleryViewHolder extends RecyclerView.ViewHolder {
        public MyTextView_Bold nameView;
        public MyTextView_Regular dateView;
        public LinearLayout sliderLayout;
        public RelativeLayout mainLayout;

        public GalleryViewHolder(View v) {
            super(v);
            sliderLayout = (LinearLayout) v.findViewById(R.id.LinearLayout_SliderLay);
            mainLayout = (RelativeLayout) v.findViewById(R.id.RelativeLayout_MainLay);
            nameView = (MyTextView_Bold) v.findViewById(R.id.TextView_GalleryName);
            dateView = (MyTextView_Regular) v.findViewById(R.id.TextView_GalleryDate);

        }
    }

    private String formatDate(String gotDate)
    {
        // Turns yyyy-MM-dd text into the MMM dd, yyyy form, with the month abbreviation in the
        // default locale; text that fails to parse gives an empty string.
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormatter = new SimpleDateFormat("MMM dd, yyyy");
        String days = "";
        try {
            Date date = inputFormatter.parse(gotDate); // parse input
            days = outputFormatter.format(date); // format output
            System.out.println(days);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }


}
