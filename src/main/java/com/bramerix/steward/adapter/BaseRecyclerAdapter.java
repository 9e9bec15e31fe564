/*
 * Generic RecyclerView adapter in which subclasses supply only bind, while this class inflates one
 * fixed row layout, counts items and wires child-view clicks. onCreateViewHolder inflates
 * mLayoutId into an anonymous ViewHolder, and onBindViewHolder hands the row's item and position
 * to bind. Subclasses call childClicks from inside bind, so each listed child view reports to
 * whichever OnItemChildClickListener is set when the click happens.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerix.steward.listener.OnItemChildClickListener;

import java.util.List;

/**
 * A list of items shown with one row layout; clicks on a row's child views reach the
 * OnItemChildClickListener with the view's id, the row and its item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    /**
     * Held by reference, so setDataList swaps the reference and clear empties the caller's own
     * list in place.
     */
    protected List<T> mDataList;
    private final int mLayoutId;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    /** Fills the row for the item. */
    protected abstract void bind(View itemView, T item, int position);

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** The item of the row, or null when there is none. */
    public T getItem(int position) {
        // The bounds check turns a stale position into null; for example, position 3 after the
        // list shrank to two items returns null instead of throwing.
        return position >= 0 && position < getItemCount() ? mDataList.get(position) : null;
    }

    public void clear() {
        mDataList.clear();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Makes the row's views with these ids report their clicks. */
    protected void childClicks(View itemView, int position, int... ids) {
        for (int id : ids) {
            // The listener field is read at click time, so a listener set after the rows were
            // bound still receives clicks; the position is the one captured when the row was
            // bound.
            itemView.findViewById(id).setOnClickListener(v -> {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onChildItemClick(v.getId(), position, getItem(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mDataList == null ? 0 : mDataList.size();
    }
}
