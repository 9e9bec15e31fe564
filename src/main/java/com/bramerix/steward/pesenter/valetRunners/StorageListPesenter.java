package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.view.valetRunners.StorageListView;

import java.util.HashMap;

/**
 * An order's stock-in list: loading it, copying and deleting items, price, completion, payment
 * and the receipt.
 */
public class StorageListPesenter extends BasePresenter<StorageListView> {

    public StorageListPesenter(StorageListView view) {
        super(view);
    }

    /** Loads the order; the list's refresh ends whatever the answer. */
    public void queryOrder(String orderNo, String storeId) {
        HashMap<String, String> params = params();
        params.put("orderNo", orderNo);
        params.put("storeId", storeId);
        addSubscription(apiStores.queryOrder(Constant.createParameter(params)), new ApiCallback<BaseBean<StorageListBean>>() {
            @Override
            public void onSuccess(BaseBean<StorageListBean> model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryOrderSuccceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onFinish() {
                mvpView.queryOrderFinish();
            }
        });
    }

    public void copy(String proId) {
        HashMap<String, String> params = params();
        params.put("proId", proId);
        request(apiStores.copy(Constant.createParameter(params)), data -> mvpView.codeSucceed());
    }

    public void delete(StorageListBean.ProListBean bean) {
        HashMap<String, String> params = params();
        params.put("proId", bean.getId());
        request(apiStores.delete(Constant.createParameter(params)), data -> mvpView.deleteSucceed(bean));
    }

    public void printReceipt(String orderId) {
        request(apiStores.printReceipt(Constant.createParameter(order(orderId))), mvpView::loadReceipt);
    }

    public void storageModifyPrice(String orderId, String newPrice) {
        HashMap<String, String> params = order(orderId);
        params.put("modifyPrice", newPrice);
        request(apiStores.storageModifyPrice(Constant.createParameter(params)), mvpView::storageModifyPrice);
    }

    public void stockInfinish(String orderId) {
        request(apiStores.stockInfinish(Constant.createParameter(order(orderId))), data -> mvpView.stockInfinishSucceed());
    }

    public void unlockOrder(String orderId) {
        request(apiStores.unlockOrder(Constant.createParameter(order(orderId))), mvpView::payOrderInfoData);
    }
}
