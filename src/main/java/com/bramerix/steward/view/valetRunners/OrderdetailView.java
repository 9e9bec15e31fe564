/*
 * Callbacks through which an order detail screen receives its data: the detail itself, the trade
 * orders, product list and receipt, plus the outcome of receiving.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.OrderDetailBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ProductListBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.TradeOrderBean;

import java.util.List;

public interface OrderdetailView extends BaseView {
    void loadOrderDetail(OrderDetailBean bean);

    void loadtradeOrder(List<TradeOrderBean.ListBean> list);

    void loadProductList(List<ProductListBean> list);

    void OrderInfoSucceed(OrderInfoBean bean);

    void receivingSucceed(String msg);

    void loadReceipt(ReceiptBean receiptBean);
}
