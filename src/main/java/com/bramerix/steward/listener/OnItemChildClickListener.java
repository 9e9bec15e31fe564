package com.bramerix.steward.listener;

/**
 * A click on a view inside a list row: the view's id, the row and the row's item.
 */
public interface OnItemChildClickListener {
    void onChildItemClick(int viewId, int position, Object obj);
}
