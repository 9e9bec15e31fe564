/*
 * Shows the amount still to collect for an order passed in as an OrderInfoBean, with a confirm
 * button created in code under it. Tapping the button sends the order id, the balance setting, the
 * useUPay flag, the coupon relation id and the amount to the gathering endpoint. On success the
 * flow either goes through PayOrderFragment.confirmPaySucceed or posts PAY_FINISG with the same
 * bean.
 */
package com.bramerix.steward.ui.valetRunners.gathering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.eventbus.PayEvent;
import com.bramerix.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.bramerix.steward.util.CheckUtils;

import java.util.HashMap;

/**
 * 收款: the amount left after balance, card and coupon; confirming records it on the server as
 * collected, which pays the order, and posts PAY_FINISG, or leads into the order detail where the
 * payment is flagged to.
 */
public class gatheringFragment extends BaseFragment {

    private OrderInfoBean mOrderInfoBean;

    public static gatheringFragment newInstance(OrderInfoBean bean, String param2) {
        gatheringFragment fragment = new gatheringFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read in onCreateView, so gathering, which only the button reaches, always has it.
        mOrderInfoBean = getArguments().getParcelable("param1");
        // Reuses the bank card list layout; its card_list container takes the amount row and then
        // the button.
        View view = inflater.inflate(R.layout.fragment_bank_card_list, container, false);
        initTitle(view, "收款");
        LinearLayout content = view.findViewById(R.id.card_list);
        TextView amount = (TextView) inflater.inflate(R.layout.item_bank_card, content, false);
        // The label shows shouldPrice through CheckUtils.isEmptyNumber, while gathering sends the
        // same value as String.valueOf text.
        amount.setText("还需收款 ￥" + CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
        content.addView(amount);
        Button confirm = new Button(_mActivity);
        confirm.setText("确认收款");
        confirm.setOnClickListener(v -> gathering());
        content.addView(confirm);
        return view;
    }

    private void gathering() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("orderId", mOrderInfoBean.getOrderId());
        // Numbers and booleans are sent as their String.valueOf text, for example true or false
        // for useUPay.
        params.put("useBalance", String.valueOf(mOrderInfoBean.getUseBalance()));
        params.put("useUPay", String.valueOf(mOrderInfoBean.isUseUPay()));
        params.put("cpnRelId", mOrderInfoBean.getCpnRelId());
        params.put("amount", String.valueOf(mOrderInfoBean.getShouldPrice()));
        request(apiStores().gathering(Constant.createParameter(params)), data -> {
            // A payment flagged to lead into the order detail goes there from the payment page,
            // as when nothing is left to collect.
            if (mOrderInfoBean.isPayFinisEnterOrderDetails()) {
                // Requires a PayOrderFragment in the stack, because the call is made directly on
                // findFragment's result. The return skips both finish and the event.
                findFragment(PayOrderFragment.class).confirmPaySucceed();
                return;
            }
            // Closed first, so the payment page's own finish on PAY_FINISG closes itself.
            finish();
            PayEvent.postHasData(PayEvent.Message.PAY_FINISG, mOrderInfoBean);
        });
    }
}
