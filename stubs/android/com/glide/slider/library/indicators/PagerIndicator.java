// Stand-in for GlideSlider (not served): the layout's place for a slider's page dots; SliderLayout draws its
// own preset dots.
package com.glide.slider.library.indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
