/*
 * Callbacks for the order payment screen: confirmed payment, order info, balance data and
 * unlocking of the order.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.BalanceBean;
import com.bramerix.steward.bean.OrderInfoBean;

public interface OrderInfoView extends BaseView {
    void confirmPaySucceed();

    void OrderInfoSucceed(OrderInfoBean bean);

    void useBalanceData(BalanceBean data);

    void unlockOrderData();
}
