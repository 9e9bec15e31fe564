/*
 * Lists an order's payments in the two-text row: the payment's name on the left, and on the right
 * ￥ followed by its amount passed through CheckUtils.isEmptyNumber.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.TradeOrderBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * An order's payments: how, and how much.
 */
public class PayListAdapter extends BaseRecyclerAdapter<TradeOrderBean.ListBean> {

    public PayListAdapter(Context context, List<TradeOrderBean.ListBean> dataList) {
        // Shares item_two_text with ClothingListAdapter, so both use the item_name and item_value
        // ids.
        super(context, dataList, R.layout.item_two_text);
    }

    @Override
    protected void bind(View itemView, TradeOrderBean.ListBean item, int position) {
        ((TextView) itemView.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.item_value)).setText("￥" + CheckUtils.isEmptyNumber(item.getAmount()));
    }
}
