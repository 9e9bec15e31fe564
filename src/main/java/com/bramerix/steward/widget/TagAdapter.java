/*
 * Holds the tag items and the set of selected positions for a TagFlowLayout. The layout asks it
 * for views, and it registers a callback so that every setSelectedList call makes the layout
 * redraw which children show as selected.
 */
package com.bramerix.steward.widget;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout and which of them are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Holds positions, not items. Being a HashSet, duplicate positions passed to setSelectedList
     * collapse into one.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Selects these tags in place of the selected ones. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        if (mOnDataChanged != null) mOnDataChanged.run();
    }

    /**
     * Returns the live set rather than a copy. TagFlowLayout reads it on every click and every
     * redraw.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }
}
