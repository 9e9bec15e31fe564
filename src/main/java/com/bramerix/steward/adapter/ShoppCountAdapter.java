/*
 * Shows the same product rows as ShoppListAdapter, except that the count and minus button stay
 * visible even at zero.
 */
package com.bramerix.steward.adapter;

import android.content.Context;

import com.bramerix.steward.bean.ShoppingBean;

import java.util.ArrayList;

/**
 * The cart in the mall's popup: each product with − count +.
 */
public class ShoppCountAdapter extends ShoppListAdapter {

    public ShoppCountAdapter(Context context, ArrayList<ShoppingBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected boolean showZero() {
        return true;
    }
}
