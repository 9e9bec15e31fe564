/*
 * Lays out tag views left to right, starting a new row when the next tag, with its margins, would
 * cross the right padding. A click makes its tag the only selected one. setAdapter rebuilds the
 * children from a TagAdapter and wires each click to select, which writes the position into the
 * adapter's set. The adapter's change callback then runs showSelected to mark the children.
 * onMeasure and onLayout apply the same wrap rule, so the rows that are measured match the rows
 * that are placed.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;

/**
 * Tags laid out in rows that wrap; one tag is selected at a time, and choosing another tells the
 * OnSelectListener.
 */
public class TagFlowLayout extends ViewGroup {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> mTagAdapter;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(TagAdapter<T> adapter) {
        mTagAdapter = adapter;
        // Registered before the children exist. Because showSelected loops over whatever children
        // are present, a setSelectedList call from outside also refreshes the marks.
        adapter.setOnDataChanged(this::showSelected);
        // Earlier tags are dropped, so calling setAdapter again replaces the children rather than
        // appending to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> select(position));
            addView(tag);
        }
        // Marks any positions that were selected before the adapter was set.
        showSelected();
    }

    private void select(int position) {
        // Clicking the tag that is already selected does nothing and sends no callback.
        if (mTagAdapter.getPreCheckedList().contains(position)) return;
        // Replaces the whole set, so the previously selected tag loses its mark when the callback
        // runs showSelected.
        mTagAdapter.setSelectedList(position);
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(Collections.singleton(position));
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mTagAdapter.getPreCheckedList().contains(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width gives no wrap limit, so every tag stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check keeps a tag wider than the row on a row of its own instead
            // of leaving an empty row. Example: with an inner width of 300 and tags 120, 120 and
            // 100 wide, 240 + 100 > 300, so the third tag starts row two.
            if (lineWidth + w > maxWidth - getPaddingLeft() - getPaddingRight() && lineWidth > 0) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so its height is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same rule as onMeasure but checks against getWidth, so placement follows
            // the width actually given.
            if (left + w > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Both passes cast every child's params to MarginLayoutParams, so only that type is
        // accepted.
        return p instanceof MarginLayoutParams;
    }
}
