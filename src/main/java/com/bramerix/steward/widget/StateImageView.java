/*
 * Dims an ImageView while it is pressed.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that dims while pressed.
 */
public class StateImageView extends ImageView {

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Android calls drawableStateChanged whenever a state such as pressed changes, so the
        // alpha follows each press and release.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
