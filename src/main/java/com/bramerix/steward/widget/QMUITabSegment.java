/*
 * A horizontal row of equally wide text tabs kept in step with a ViewPager. Each change rebuilds
 * every tab view from mTabs and marks the ViewPager's current page as selected. Tapping a tab sets
 * the page, and the page listener then redraws the row.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain tab bar driven by a ViewPager: one text per tab, the selected one in its own colour.
 */
public class QMUITabSegment extends LinearLayout {

    public static class Tab {
        private CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Both colours start at 0, fully transparent, until set; set them before adding tabs, because
     * redraws read them.
     */
    private int mSelectedColor;
    private int mNormalColor;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
    }

    public void addTab(Tab tab) {
        mTabs.add(tab);
        // Every addTab redraws the row, so adding n tabs rebuilds it n times.
        notifyDataChanged();
    }

    public void updateTabText(int index, String text) {
        // Only the stored text changes; call notifyDataChanged to show it.
        mTabs.get(index).text = text;
    }

    /** Tapping a tab shows its page; paging selects its tab. The tabs keep their own texts. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        // A tab tap changes the page, which runs onPageSelected and redraws the row with the new
        // selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyDataChanged();
            }
        });
        notifyDataChanged();
    }

    /** Shows the tabs' current texts and the selection. */
    public void notifyDataChanged() {
        // All views are dropped and made again, so tab views must not be kept elsewhere.
        removeAllViews();
        // Without a ViewPager the first tab counts as selected.
        int selected = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(mTabs.get(i).text);
            textView.setTextColor(i == selected ? mSelectedColor : mNormalColor);
            textView.setOnClickListener(v -> {
                if (mViewPager != null) mViewPager.setCurrentItem(index);
            });
            // Width 0 with weight 1 gives every tab the same share of the row: four tabs on 1080
            // px get 270 px each.
            addView(textView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
