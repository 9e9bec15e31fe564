/*
 * Shows an order's price breakdown in a plain alert. newInstance stores the four amounts as text
 * in the fragment's arguments, onCreateDialog joins them into one message, and onDismiss notifies
 * the listener. The arguments survive the fragment being rebuilt by the system, but the listener
 * is a plain field and has to be set again.
 */
package com.bramerix.steward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.util.CheckUtils;

/**
 * How an order's amount is made up: order price, delivery and pickup carriage and a changed
 * price (yuan). The listener hears when it closes.
 */
public class AmountDetailDialogFragment extends DialogFragment {
    private DialogSubmitListener mListener;

    /**
     * Amounts arrive as ready yuan text, e.g. "12.50"; no formatting happens here.
     */
    public static AmountDetailDialogFragment newInstance(String orderPrice, String sendCarriage, String takeCarriage,
                                                         String modifyPrice) {
        AmountDetailDialogFragment fragment = new AmountDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("orderPrice", orderPrice);
        args.putString("sendCarriage", sendCarriage);
        args.putString("takeCarriage", takeCarriage);
        args.putString("modifyPrice", modifyPrice);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSubmitClickListener(DialogSubmitListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Each line is a label, ￥ and the raw argument; an argument that was never passed prints
        // as "null".
        String text = "订单金额 ￥" + args.getString("orderPrice")
                + "\n送件取送费 ￥" + args.getString("sendCarriage")
                + "\n取件取送费 ￥" + args.getString("takeCarriage");
        // The changed-price line is added only when modifyPrice is non-empty, so an order without
        // a changed price shows three lines.
        if (!CheckUtils.isEmpty(args.getString("modifyPrice"))) {
            text += "\n改价后金额 ￥" + args.getString("modifyPrice");
        }
        // The positive button has no handler; pressing it just dismisses the dialog, which still
        // reaches onDismiss.
        return new AlertDialog.Builder(getActivity()).setTitle("金额明细").setMessage(text)
                .setPositiveButton("确定", null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every close, whether by button, back or a touch outside, always with 0 and
        // null, so the listener cannot tell how the dialog closed.
        if (mListener != null) mListener.onSubmitClick(0, null);
    }
}
