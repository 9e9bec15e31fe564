package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.view.valetRunners.OrderdetailView;

import java.util.ArrayList;

/**
 * An order's detail: the order, its stocked-in garments, payments, collecting, signing and the
 * receipt.
 */
public class OrderdetailPesenter extends BasePresenter<OrderdetailView> {

    public OrderdetailPesenter(OrderdetailView view) {
        super(view);
    }

    public void orderDetail(String orderId) {
        request(apiStores.orderDetail(Constant.createParameter(order(orderId))), mvpView::loadOrderDetail);
    }

    public void orderProductList(String orderId) {
        request(apiStores.orderProductList(Constant.createParameter(order(orderId))), mvpView::loadProductList);
    }

    public void tradeOrder(String orderId) {
        request(apiStores.tradeOrder(Constant.createParameter(order(orderId))),
                bean -> mvpView.loadtradeOrder(new ArrayList<>(bean.getList())));
    }

    public void unlockOrder(String orderId) {
        request(apiStores.unlockOrder(Constant.createParameter(order(orderId))), mvpView::OrderInfoSucceed);
    }

    public void signParcel(String orderId) {
        request(apiStores.signParcel(Constant.createParameter(order(orderId))), mvpView::receivingSucceed);
    }

    public void printReceipt(String orderId) {
        request(apiStores.printReceipt(Constant.createParameter(order(orderId))), mvpView::loadReceipt);
    }
}
