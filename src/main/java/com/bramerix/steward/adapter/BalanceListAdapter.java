/*
 * Binds income records into the shared today-list row: the name slot shows the date and remark
 * joined by one space, and the amount slot shows the amount passed through
 * CheckUtils.isEmptyNumber.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.BalanceListBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * 收成记录 rows: the record's day and what it was for, and its amount.
 */
public class BalanceListAdapter extends BaseRecyclerAdapter<BalanceListBean> {

    public BalanceListAdapter(Context context, List<BalanceListBean> dataList) {
        // Reuses item_today_list, the same row layout ToDayListAdapter inflates, so both lists
        // share the name and amount ids.
        super(context, dataList, R.layout.item_today_list);
    }

    @Override
    protected void bind(View itemView, BalanceListBean item, int position) {
        ((TextView) itemView.findViewById(R.id.name)).setText(item.getDate() + " " + item.getRemark());
        ((TextView) itemView.findViewById(R.id.amount)).setText(CheckUtils.isEmptyNumber(item.getAmount()));
    }
}
