/*
 * Feeds TagFlowLayout one TextView per product type, each inflated from item_clothing_tag and
 * labelled with that type's name.
 */
package com.bramerix.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.businessWholeBean;
import com.bramerix.steward.widget.TagAdapter;
import com.bramerix.steward.widget.TagFlowLayout;

import java.util.ArrayList;

/**
 * A business's product types as tags.
 */
public class ClothingTagAdapter extends TagAdapter<businessWholeBean.TypeListBean> {
    /**
     * Needed only for LayoutInflater, because the super constructor receives just the data.
     */
    private final Context mContext;

    public ClothingTagAdapter(Context context, ArrayList<businessWholeBean.TypeListBean> data) {
        super(data);
        mContext = context;
    }

    @Override
    public View getView(TagFlowLayout parent, int position, businessWholeBean.TypeListBean item) {
        // Inflated without attaching to the parent, and the layout's root must be a TextView or
        // this cast fails.
        TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_clothing_tag, parent, false);
        tag.setText(item.getName());
        return tag;
    }
}
