/*
 * Callbacks for the member registration form, with address choices split into levels for a picker.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.bean.VipCardListBean;
import com.bramerix.steward.bean.addressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The member registration form (BuildVipFragment).
 */
public interface TransactVipView extends BaseView {
    /**
     * The three options lists appear to hold provinces, then cities per province, then districts
     * per city, ready for a three-column picker.
     */
    void cityDataSucceed(ArrayList<addressBean> provinceCityLists, ArrayList<addressBean> options1Items,
                         ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items);

    void addUserInfoSucceed(String s);

    void vipCardSucceed(List<VipCardListBean> data, boolean isDialog);

    void queryKeyword(SearchUserBean mSearchUserBean);
}
