// Stand-in for victor NewtonCradleLoading (not served): five balls in a row whose outer balls swing once the
// loading animation is started, until the view leaves the window.
package com.victor.loading.newton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NewtonCradleLoading extends View {
    private static final int BALLS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float swing;

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(-1f, 1f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            swing = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 4f, getWidth() / (BALLS * 2f + 4f));
        float left = (getWidth() - BALLS * 2 * radius) / 2f + radius;
        for (int i = 0; i < BALLS; i++) {
            boolean swinging = i == 0 && swing < 0 || i == BALLS - 1 && swing > 0;
            canvas.drawCircle(left + i * 2 * radius + (swinging ? swing * 2 * radius : 0), getHeight() / 2f, radius, paint);
        }
    }
}
