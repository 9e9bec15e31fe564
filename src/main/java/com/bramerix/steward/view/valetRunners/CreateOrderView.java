/*
 * Callbacks through which the order-creation screen receives finished results: the new order, the
 * fee, trade orders, valuation, receipt data and the stock-in.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.MercCityBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.TradeOrderBean;

import java.util.List;

public interface CreateOrderView extends BaseView {
    void createOrderSucceed(String orderId);

    void carriageSucceed(MercCityBean bean, String carriageFee);

    void loadtradeOrder(List<TradeOrderBean.ListBean> listBeans);

    void addTransNoSucceed(String tranNo);

    void OrderInfoSucceed(OrderInfoBean orderInfoBean);

    void valuationSucceed(String msg);

    void loadReceipt(ReceiptBean receiptBean);

    void orderStockInSucceed();
}
