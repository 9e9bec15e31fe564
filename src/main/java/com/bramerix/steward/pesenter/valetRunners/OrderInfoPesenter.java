package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.view.valetRunners.OrderInfoView;

import java.util.HashMap;

/**
 * Collecting an order's payment: the member's balance, unlocking the order and confirming.
 */
public class OrderInfoPesenter extends BasePresenter<OrderInfoView> {

    public OrderInfoPesenter(OrderInfoView view) {
        super(view);
    }

    public void userExtbalance(String userId) {
        HashMap<String, String> params = params();
        params.put("userId", userId);
        request(apiStores.userExtbalance(Constant.createParameter(params)), mvpView::useBalanceData);
    }

    public void unlockOrder(String orderId) {
        request(apiStores.unlockOrder(Constant.createParameter(order(orderId))), data -> mvpView.unlockOrderData());
    }

    public void confirmPay(String orderId, int useBalance, boolean useUPay, String cpnRelId) {
        HashMap<String, String> params = order(orderId);
        params.put("useBalance", String.valueOf(useBalance));
        params.put("useUPay", String.valueOf(useUPay));
        params.put("cpnRelId", cpnRelId);
        request(apiStores.confirmPay(Constant.createParameter(params)), data -> mvpView.confirmPaySucceed());
    }
}
