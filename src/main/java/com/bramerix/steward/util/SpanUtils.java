/*
 * Builds styled text by appending pieces, where each style call covers only the piece appended
 * last.
 */
package com.bramerix.steward.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: a style call applies to the piece appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        // mStart remembers where the newest piece begins, the range a following style call covers.
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // append("Total ").append("15.00").setForegroundColor(red) colours only characters 6 to
        // 11, "15.00". EXCLUSIVE_EXCLUSIVE keeps text appended later from taking the colour.
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        // The builder itself is returned, not a copy, so later appends also change text already
        // handed out.
        return mBuilder;
    }
}
