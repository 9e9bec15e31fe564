/*
 * Binds income types into item_today_list with their name and amount. It adds a whole-row tap that
 * is reported by position only, through this adapter's own OnItemClickListener rather than the
 * base class's child-click listener.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.TodayEarningBean;
import com.bramerix.steward.listener.OnItemClickListener;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * 收成明细 rows: an income type and its sum for the period; a tap reaches the OnItemClickListener.
 */
public class ToDayListAdapter extends BaseRecyclerAdapter<TodayEarningBean.IncomeListBean> {
    /**
     * Separate from the inherited child-click listener, so setting one leaves the other unchanged.
     */
    private OnItemClickListener mOnItemClickListener;

    public ToDayListAdapter(Context context, List<TodayEarningBean.IncomeListBean> dataList) {
        super(context, dataList, R.layout.item_today_list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View itemView, TodayEarningBean.IncomeListBean item, int position) {
        ((TextView) itemView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.amount)).setText(CheckUtils.isEmptyNumber(item.getAmount()));
        // The listener is read at tap time, so it can be set after rows are bound; the position
        // passed on is the one captured when the row was bound.
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
        });
    }
}
