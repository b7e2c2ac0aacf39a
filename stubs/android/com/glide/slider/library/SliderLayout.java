// Stand-in for GlideSlider (not served): shows one slide at a time and moves to the next every duration ms while
// attached.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNext;
    private int position;
    private long duration = 4000;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        if (sliders.size() == 1) {
            show(0);
        }
        restartCycle();
    }

    /** Slides change without an animation: Default is the only transformer here. */
    public void setPresetTransformer(Transformer transformer) {
    }

    /** No page dots are drawn (the layout's PagerIndicator stays empty). */
    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        restartCycle();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= sliders.size()) {
            throw new IllegalStateException("No slide at position " + position);
        }
        show(position);
        restartCycle();
    }

    private void show(int index) {
        position = index;
        removeAllViews();
        addView(sliders.get(index).getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showNext() {
        if (sliders.size() > 1) {
            show((position + 1) % sliders.size());
        }
        restartCycle();
    }

    private void restartCycle() {
        handler.removeCallbacks(next);
        // A touch does not pause cycling here, unlike the library, which pauses the auto cycle
        // while the slider is touched.
        if (isAttachedToWindow() && sliders.size() > 1 && duration > 0) {
            handler.postDelayed(next, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
