// Stand-in for AVLoadingIndicatorView (not served): three dots that pulse in the indicator colour while the
// view is attached and visible.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    /**
     * Only a three-dot pulse is ever drawn: the library picks one of many indicators from the
     * indicatorName attribute, which this stub ignores.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        boolean run = isAttachedToWindow() && isShown();
        if (run && animator == null) {
            animator = ValueAnimator.ofFloat(0f, 3f);
            animator.setDuration(900);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else if (!run && animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / 3f;
        float max = Math.min(slot, getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            float distance = Math.abs(phase - i - 0.5f);
            float scale = 1f - Math.min(distance, 1.5f) / 2f;
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, max * scale, paint);
        }
    }
}
