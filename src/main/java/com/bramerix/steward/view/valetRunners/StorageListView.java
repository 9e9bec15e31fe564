/*
 * Callbacks for the storage list: the queried order, end of the query, stock-in done, receipts,
 * deletion of one product and price changes.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StorageListBean;

public interface StorageListView extends BaseView {
    void queryOrderSuccceed(StorageListBean bean);

    void queryOrderFinish();

    void stockInfinishSucceed();

    void loadReceipt(ReceiptBean receiptBean);

    void codeSucceed();

    void deleteSucceed(StorageListBean.ProListBean bean);

    void payOrderInfoData(OrderInfoBean orderInfoBean);

    void storageModifyPrice(String price);
}
