package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.view.valetRunners.CreateOrderView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Submitting an order: carriage, creating it, its payment preview and payments, valuation,
 * stock-in and the receipt.
 */
public class CreateOrderPesenter extends BasePresenter<CreateOrderView> {

    public CreateOrderPesenter(CreateOrderView view) {
        super(view);
    }

    public void cityCarriage() {
        request(apiStores.cityCarriage(Constant.createParameter(params())),
                bean -> mvpView.carriageSucceed(bean, CheckUtils.isEmptyNumber(bean.getCarriage())));
    }

    public void payInfo(String orderId) {
        request(apiStores.payInfo(Constant.createParameter(order(orderId))), mvpView::OrderInfoSucceed);
    }

    public void createOrderRuquest(JSONArray priceDesc, String business, String userId, String takeAddressId,
                                   String createCnt, String clototalAmount, boolean isFeeCarriage,
                                   String carriage, boolean isStorageEnter) {
        HashMap<String, String> params = params();
        params.put("proPriceDesc", priceDesc == null ? "[]" : priceDesc.toString());
        params.put("business", business);
        params.put("userId", userId);
        params.put("takeAddressId", takeAddressId);
        params.put("createCnt", createCnt);
        params.put("orderPrice", clototalAmount);
        params.put("isFeeCarriage", String.valueOf(isFeeCarriage));
        params.put("carriage", carriage);
        params.put("isStorage", String.valueOf(isStorageEnter));
        request(apiStores.createOrder(Constant.createParameter(params)), mvpView::createOrderSucceed);
    }

    public void valuationAccurate(String orderId, String createCnt, JSONArray priceDesc, String clototalAmount,
                                  String userRemark, boolean isFeeCarriage, String carriage) {
        HashMap<String, String> params = order(orderId);
        params.put("createCnt", createCnt);
        params.put("proPriceDesc", priceDesc.toString());
        params.put("valuationPrice", clototalAmount);
        params.put("userRemark", userRemark);
        params.put("isFeeCarriage", String.valueOf(isFeeCarriage));
        params.put("carriage", carriage);
        request(apiStores.valuationAccurate(Constant.createParameter(params)), mvpView::valuationSucceed);
    }

    public void orderStockIn(String orderId, String priceDesc) {
        HashMap<String, String> params = order(orderId);
        params.put("proPriceDesc", priceDesc);
        request(apiStores.orderStockIn(Constant.createParameter(params)), data -> mvpView.orderStockInSucceed());
    }

    public void printReceipt(String orderId) {
        request(apiStores.printReceipt(Constant.createParameter(order(orderId))), mvpView::loadReceipt);
    }

    public void tradeOrder(String orderId) {
        request(apiStores.tradeOrder(Constant.createParameter(order(orderId))),
                bean -> mvpView.loadtradeOrder(new ArrayList<>(bean.getList())));
    }
}
