/*
 * Passes the layout's context and attributes to AppCompatButton and adds no behaviour of its own.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose look follows its pressed and enabled states (given by its background selector).
 */
public class StateButton extends AppCompatButton {
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
