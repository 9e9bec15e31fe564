/*
 * Binds each product into item_shopp_count with its name, a ￥ price followed by any discount, and
 * a count between minus and plus buttons. The showZero hook decides whether a zero count hides the
 * count and minus button, and subclasses override it. Minus and plus clicks go out through
 * childClicks to the OnItemChildClickListener.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * The products of a type with − count + (− and the count only once one is chosen).
 */
public class ShoppListAdapter extends BaseRecyclerAdapter<ShoppingBean> {

    public ShoppListAdapter(Context context, List<ShoppingBean> dataList) {
        super(context, dataList, R.layout.item_shopp_count);
    }

    /**
     * By default, products with a count of zero show only the plus button.
     */
    protected boolean showZero() {
        return false;
    }

    @Override
    protected void bind(View itemView, ShoppingBean item, int position) {
        ((TextView) itemView.findViewById(R.id.name)).setText(item.getName());
        String discount = CheckUtils.isDiscount(item.getDiscount());
        ((TextView) itemView.findViewById(R.id.price)).setText("￥" + CheckUtils.isEmptyNumber(item.getPrice())
                + (CheckUtils.isEmpty(discount) ? "" : " ×" + discount));
        TextView count = itemView.findViewById(R.id.count);
        count.setText(String.valueOf(item.getCount()));
        // INVISIBLE rather than GONE keeps the hidden views' space, so the row does not shift; a
        // count of 0 with showZero false hides both views, and a count of 1 shows them.
        int shown = item.getCount() != 0 || showZero() ? View.VISIBLE : View.INVISIBLE;
        count.setVisibility(shown);
        itemView.findViewById(R.id.subtract_btn).setVisibility(shown);
        childClicks(itemView, position, R.id.subtract_btn, R.id.add_btn);
    }
}
