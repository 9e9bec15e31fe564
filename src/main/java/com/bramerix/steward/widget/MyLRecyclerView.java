/*
 * A RecyclerView with a guarded refresh callback. forceToRefresh calls the listener only when no
 * refresh is running; refreshFinish lowers the flag again. The load-more flag is only stored here.
 */
package com.bramerix.steward.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A pull-to-refresh list: forceToRefresh asks the OnRefreshListener to load, refreshFinish ends
 * the refresh. Loading more pages is off unless enabled.
 */
public class MyLRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mRefreshListener;
    /**
     * True from forceToRefresh until refreshFinish.
     */
    private boolean mRefreshing;
    private boolean mLoadMoreEnabled;

    public MyLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void forceToRefresh() {
        // Ignored while a refresh runs or no listener is set; if refreshFinish is never called,
        // every later refresh is ignored too.
        if (mRefreshing || mRefreshListener == null) return;
        mRefreshing = true;
        mRefreshListener.onRefresh();
    }

    public void refreshFinish() {
        // Must be called when the load ends, successful or not, so the next forceToRefresh goes
        // through.
        mRefreshing = false;
    }
}
