/*
 * Adds a clear icon to an EditText. A text watcher puts the icon in the end slot whenever the text
 * is not empty, and onTouchEvent treats a finger lifted over the icon as a request to empty the
 * field.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.support.v4.content.ContextCompat;

import com.bramerix.steward.listener.MyTextWatcher;

/**
 * A text field with a clear control at its end, shown while it holds text; a tap on it empties
 * the field.
 */
public class ClearEditText extends EditText {
    private final Drawable mClear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is 1.5 times the text size: text size 28 px gives a 42 px square. The cast
        // comes first, so 15.5 becomes 15 and gives 22.
        mClear.setBounds(0, 0, (int) getTextSize() * 3 / 2, (int) getTextSize() * 3 / 2);
        addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Index order is left, top, right, bottom, so the icon sits on the right, where
                // onTouchEvent looks for it.
                setCompoundDrawables(null, null, s.length() > 0 ? mClear : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
