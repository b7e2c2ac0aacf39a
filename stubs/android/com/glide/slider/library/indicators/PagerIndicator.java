// Stand-in for GlideSlider (not served): the layout's place for a slider's page dots (none are drawn here).
package com.glide.slider.library.indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
