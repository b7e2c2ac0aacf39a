/*
 * Shows one named image gallery full screen. The gallery name from the launching intent selects
 * rows from the local database, and each row becomes an "imageUrl~caption" entry. The entries feed
 * both a swipeable pager of zoomable, captioned images and a strip of square thumbnails below it.
 * Glide loads every image and shows a placeholder while loading and on error.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.database.ClinicDatabase;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import di.component.AppComponent;
import di.component.ComponentBuilder;
import di.module.ActivityModule;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryActivity extends AppCompatActivity {

    @Inject
    public ClinicDatabase database;

    LinearLayout _closeButton;
    LinearLayout _thumbnails;
    ViewPager _pager;

    private String defaultName = "";
    private String galleryName = "";

    private AppComponent component;

    /**
     * Filled by loadGallery. It stays empty when the name matches no rows, and then no adapter,
     * close listener or thumbnails are set.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs first so database is set before loadGallery queries it later in this
        // same onCreate.
        getComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gellary_screen);
        ButterKnife.bind(this);

        galleryName = getIntent().getStringExtra("Name");

        loadGallery();
    }

    /**
     * Builds one page per entry. instantiateItem adds the inflated page to the container itself
     * and returns that same view as the page key, which is why isViewFromObject compares by
     * identity and destroyItem removes the key as a view.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context context;
        List<String> urls = new ArrayList<String>();
        LayoutInflater inflater;

        public GalleryPagerAdapter(Context context, List<String> urls) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.pager_gallery_item, container, false);

            container.addView(itemView);

            ImageViewTouch imageView = (ImageViewTouch) itemView.findViewById(R.id.image);

            MyTextView_Regular imageCaption = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_Caption);
            LinearLayout _shareButton = (LinearLayout) itemView.findViewById(R.id.LinearLayout_Share);
            _shareButton.setOnClickListener(new ShareItemClickListener(this, position));
            imageView.setDisplayType(ImageViewTouch.DisplayType.FIT_TO_SCREEN);

            // Each entry is "imageUrl~caption"; "**" marks an empty caption
            String url = urls.get(position);
            String mImageUrl = AppUtils.getField(url, "~", 1);
            String caption = AppUtils.getField(url, "~", 2);
            if (caption.equalsIgnoreCase("**")) {
                caption = "";
            }
            if (mImageUrl.contains("\\")) {
                mImageUrl = mImageUrl.replace("\\", "");
            }

            Glide.with(GalleryActivity.this).load(mImageUrl)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                    .into(imageView);

            imageCaption.setText(caption);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);

        }
    }

    private void showThumbnails(List<String> images) {
        LinearLayout.LayoutParams params = null;
        ImageView image = null;
        String url = "";

        // Clearing first keeps thumbnails from piling up if the strip is filled again.
        _thumbnails.removeAllViews();
        int size = images.size();

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                url = AppUtils.getField(images.get(i), "~", 1);

                // Thumbnails are square and fill the space below the pager
                int padding = _thumbnails.getPaddingTop();
                FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) _pager.getLayoutParams();
                int bottomMargin = margin.bottomMargin;

                // Each thumbnail's side is the pager's bottom margin less the strip's top padding
                // counted twice. A margin of 120 with padding 10 gives a 100 by 100 image,
                // followed by a right margin of 10 as the gap.
                int imageHeight = bottomMargin - (padding * 2);

                params = new LinearLayout.LayoutParams(imageHeight, imageHeight);
                params.setMargins(0, 0, padding, 0);
                image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(params);
                // The tag carries the thumbnail's index in the list; every thumbnail gets its own
                // GalleryPageClickListener built on this activity.
                image.setTag(i);

                image.setOnClickListener(new GalleryPageClickListener(this));

                _thumbnails.addView(image);

                Glide.with(this).load(url)
                        .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                        .into(image);
            }
        }
    }

    private void loadGallery() {
        // The name is trimmed and its single quotes are doubled before it goes into the SQL
        // literal, so a name like Kid's Room is matched as 'Kid''s Room'.
        imageUrls = database.queryDelimitedPairs("select image_url,alt_text from org_image_gallery where gallery_name='" + galleryName.trim().replace("'", "''") + "'");
        if (imageUrls.size() > 0) {
            GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, imageUrls);
            _pager.setAdapter(adapter);
            // Up to 15 pages on each side of the current one are kept alive, so nearby pages keep
            // their views instead of being rebuilt on each swipe.
            _pager.setOffscreenPageLimit(15);
            _pager.setCurrentItem(0);

            _closeButton.setOnClickListener(new GalleryFinishListener(this));
            showThumbnails(imageUrls);

        }
    }

    /**
     * Builds the component once from an ActivityModule for this activity and the application's
     * component, and returns the cached one on later calls.
     */
    public AppComponent getComponent() {
        if (component == null) {
            component = ComponentBuilder.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(MyApplication.get(this).getComponent())
                    .build();
        }
        return component;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

}
