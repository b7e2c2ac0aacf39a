// Stand-in for GlideSlider (not served): a slide showing its image with a progress bar over it.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // No caption is drawn; the library's TextSliderView also shows the slide's description
        // text over the image.
        FrameLayout root = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(getContext());
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bindEventAndShow(root, image, progress);
        return root;
    }
}
