/*
 * Clips the image to the largest circle that fits the view before drawing it.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown in a circle (a member's head).
 */
public class ShapedImageView extends AppCompatImageView {
    private final Path mClip = new Path();

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so a change in the view's size still gives the right
        // circle.
        mClip.reset();
        // Centred, with a radius of half the shorter side: a 200 by 120 view gives radius 60 at
        // (100, 60), so the sides are cut.
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mClip);
        // The clip is set before the image is drawn, so nothing outside the circle is painted.
        super.onDraw(canvas);
    }
}
