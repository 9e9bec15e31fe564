package com.bramerix.steward.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.StoreBean;
import com.bramerix.steward.listener.OnItemClickListener;
import com.bramerix.steward.widget.CustomPopWindow;

import java.util.List;

/**
 * Popups shown under a view.
 */
public class PopWindowHelp {

    /** The stores, the checked one in blue, under anchor; a tap reports the store's position. */
    public static CustomPopWindow showPopStoreList(View anchor, Context context, List<StoreBean> stores, OnItemClickListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < stores.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setPadding(32, 24, 32, 24);
            item.setText(stores.get(i).getName());
            item.setTextColor(ContextCompat.getColor(context, stores.get(i).isCheck() ? R.color.blue : R.color.black));
            item.setOnClickListener(v -> listener.onItemClick(position));
            layout.addView(item);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return new CustomPopWindow.PopupWindowBuilder(context).setView(layout).enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(anchor, Gravity.TOP, 0, location[1] + anchor.getHeight());
    }
}
