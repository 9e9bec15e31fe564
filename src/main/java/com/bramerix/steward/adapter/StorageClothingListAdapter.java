/*
 * Binds an order's stocked-in garments into item_storage_clothing: the name, the tag code passed
 * through CheckUtils.isEmptyString, and a bind button.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.ProductListBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * An order's stocked-in garments with their tag codes; 绑定 binds one.
 */
public class StorageClothingListAdapter extends BaseRecyclerAdapter<ProductListBean> {

    public StorageClothingListAdapter(Context context, List<ProductListBean> dataList) {
        super(context, dataList, R.layout.item_storage_clothing);
    }

    @Override
    protected void bind(View itemView, ProductListBean item, int position) {
        ((TextView) itemView.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.item_value)).setText(CheckUtils.isEmptyString(item.getBindCode()));
        // Only bing_btn reports clicks, and the listener receives that button's id, the row
        // position and the row's ProductListBean.
        childClicks(itemView, position, R.id.bing_btn);
    }
}
