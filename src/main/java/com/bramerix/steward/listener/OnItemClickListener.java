package com.bramerix.steward.listener;

/**
 * A tap on a list row.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
