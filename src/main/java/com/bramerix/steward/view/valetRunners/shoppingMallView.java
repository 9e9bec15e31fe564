/*
 * Callbacks for the mall screen: the business list, a created order with its items and the
 * valuation of the items.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.bean.businessWholeBean;

import java.util.ArrayList;
import java.util.List;

public interface shoppingMallView extends BaseView {
    void businessWholeSucceed(List<businessWholeBean> dataList);

    void createOrderSucceed(String business, ArrayList<StringBean> dataList, String businessNames);

    void valuationSucceed(ArrayList<StringBean> dataList);
}
