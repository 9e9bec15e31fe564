/*
 * Shows an order's number, store, amount, paid state and status in an alert, with a print button
 * only when printing is allowed. newInstance keeps the order info and both flags in plain fields
 * rather than arguments, so they live only as long as this instance. onCreateDialog builds the
 * message from them, and the print button is the only path to the listener.
 */
package com.bramerix.steward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.util.CheckUtils;

/**
 * An order's info while stocking it in; 打印小票 (when printing is enabled) calls the listener.
 */
public class OrderInfoDialogFragment extends DialogFragment {
    private StorageListBean.OrderInfoBean mOrderInfo;
    private boolean isPaid;
    private boolean isEnablePrint;
    private DialogSubmitListener mListener;

    public static OrderInfoDialogFragment newInstance(StorageListBean.OrderInfoBean orderInfo, boolean isPaid,
                                                      boolean isEnablePrint) {
        OrderInfoDialogFragment fragment = new OrderInfoDialogFragment();
        fragment.mOrderInfo = orderInfo;
        fragment.isPaid = isPaid;
        fragment.isEnablePrint = isEnablePrint;
        return fragment;
    }

    public void setOnSubmitClickListener(DialogSubmitListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order number, store and status pass through CheckUtils.isEmptyString; the amount is
        // the yuan text as given, and the paid line comes only from the isPaid flag.
        String text = "订单号 " + CheckUtils.isEmptyString(mOrderInfo.getOrderNo())
                + "\n门店 " + CheckUtils.isEmptyString(mOrderInfo.getStoreName())
                + "\n金额 ￥" + mOrderInfo.getPaymentPrice()
                + "\n" + (isPaid ? "已付款" : "未付款")
                + "\n" + CheckUtils.isEmptyString(mOrderInfo.getStatusText());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("订单信息").setMessage(text)
                .setNegativeButton("关闭", null);
        // Without printing enabled, only the close button shows and the listener is never called.
        if (isEnablePrint) {
            // Print calls the listener with 0 and null; the alert then closes, as its buttons do.
            builder.setPositiveButton("打印小票", (d, w) -> {
                if (mListener != null) mListener.onSubmitClick(0, null);
            });
        }
        return builder.create();
    }
}
