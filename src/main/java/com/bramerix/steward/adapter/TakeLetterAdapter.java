/*
 * Binds pickup and delivery tasks: the order number; the take name and phone joined by two spaces;
 * and the take address. Every text except the order number goes through CheckUtils.isEmptyString.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.TakeLetterBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * Pickup and delivery rows: the order, the customer and the address; a tap on the row is reported.
 */
public class TakeLetterAdapter extends BaseRecyclerAdapter<TakeLetterBean> {

    public TakeLetterAdapter(Context context, List<TakeLetterBean> dataList) {
        super(context, dataList, R.layout.item_take_letter);
    }

    @Override
    protected void bind(View itemView, TakeLetterBean item, int position) {
        ((TextView) itemView.findViewById(R.id.order_no)).setText(item.getOrderNo());
        ((TextView) itemView.findViewById(R.id.take_name)).setText(CheckUtils.isEmptyString(item.getTakeName()) + "  " + CheckUtils.isEmptyString(item.getTakePhone()));
        ((TextView) itemView.findViewById(R.id.take_address)).setText(CheckUtils.isEmptyString(item.getTakeAddress()));
        // letter_item is the only registered child, so the OnItemChildClickListener receives
        // letter_item's id together with the row's position and its TakeLetterBean.
        childClicks(itemView, position, R.id.letter_item);
    }
}
