/*
 * Binds stock-in items: the heading shows the item's no plus one, its name and its price, and the
 * detail line shows the tag code and photo count. The detail line is visible only while the item
 * is unfolded. Six child views report clicks through childClicks.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * The items of an order being stocked in; an unfolded item shows its tag code and photo count.
 */
public class StorageAdapter extends BaseRecyclerAdapter<StorageListBean.ProListBean> {

    public StorageAdapter(Context context, List<StorageListBean.ProListBean> dataList) {
        super(context, dataList, R.layout.item_storage);
    }

    @Override
    protected void bind(View itemView, StorageListBean.ProListBean item, int position) {
        ((TextView) itemView.findViewById(R.id.item_name)).setText((item.getNo() + 1) + ". " + item.getName()
                + "  ￥" + CheckUtils.isEmptyNumber(item.getPrice()));
        ((TextView) itemView.findViewById(R.id.item_value)).setText("吊牌 " + CheckUtils.isEmptyString(item.getBindCode())
                + "  照片 " + item.getPicCnt());
        // GONE rather than INVISIBLE, so a folded row collapses to the height of its heading.
        itemView.findViewById(R.id.item_value).setVisibility(item.isUnfold() ? View.VISIBLE : View.GONE);
        childClicks(itemView, position, R.id.layout, R.id.subtotal, R.id.bing_btn, R.id.take_picture_layout,
                R.id.cope_btn, R.id.delete_btn);
    }
}
