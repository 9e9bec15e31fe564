/*
 * Binds an order's clothing lines into the two-text row: the left text is the name followed by
 * ×count, and the right text is ￥ plus the price passed through CheckUtils.isEmptyNumber.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * An order's clothes: name × count, unit price and discount.
 */
public class ClothingListAdapter extends BaseRecyclerAdapter<StringBean> {

    public ClothingListAdapter(Context context, List<StringBean> dataList) {
        super(context, dataList, R.layout.item_two_text);
    }

    @Override
    protected void bind(View itemView, StringBean item, int position) {
        // The discount suffix is added only when CheckUtils.isDiscount returns a non-empty string;
        // otherwise the right text ends at the price.
        String discount = CheckUtils.isDiscount(item.getDiscount());
        ((TextView) itemView.findViewById(R.id.item_name)).setText(item.getName() + " ×" + item.getCnt());
        ((TextView) itemView.findViewById(R.id.item_value)).setText("￥" + CheckUtils.isEmptyNumber(item.getPrice())
                + (CheckUtils.isEmpty(discount) ? "" : " 折扣" + discount));
    }
}
