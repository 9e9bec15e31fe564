package com.bramerix.steward.pesenter.valetRunners;

import android.text.TextUtils;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.view.valetRunners.shoppingMallView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall: its businesses from the server, and the cart turned into order lines.
 */
public class shoppingMallPesenter extends BasePresenter<shoppingMallView> {

    public shoppingMallPesenter(shoppingMallView view) {
        super(view);
    }

    public void businessWholeTab() {
        request(apiStores.businessWholeTab(Constant.createParameter(params())), mvpView::businessWholeSucceed);
    }

    /**
     * The cart's products as order lines. A new order also gets its businesses as a JSON array of
     * {id, name} and their names joined by "/" for display.
     */
    public void createOrder(List<ShoppingBean> cart, boolean isValuationEnter) {
        ArrayList<StringBean> dataList = new ArrayList<>();
        Map<String, String> businesses = new LinkedHashMap<>();
        for (ShoppingBean bean : cart) {
            if (bean.getCount() == 0) continue;
            dataList.add(new StringBean(bean));
            if (bean.getBusinessId() != null) businesses.put(bean.getBusinessId(), bean.getBusinessName());
        }
        if (isValuationEnter) {
            mvpView.valuationSucceed(dataList);
            return;
        }
        JSONArray business = new JSONArray();
        try {
            for (Map.Entry<String, String> entry : businesses.entrySet()) {
                business.put(new JSONObject().put("id", entry.getKey()).put("name", entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mvpView.createOrderSucceed(business.toString(), dataList, TextUtils.join("/", businesses.values()));
    }
}
