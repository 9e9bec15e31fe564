/*
 * Lists the coupons the server returns for one order, one tappable text row each, and marks the
 * row whose id equals the coupon id passed in as the second argument. The order id and the current
 * coupon id come in through the arguments. The list is fetched in onLazyInitView, and each row's
 * click sends that coupon back and closes the screen.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.CouponBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.util.CheckUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 选择优惠券: the member's coupons usable for the order; the chosen one returns RESULT_OK with
 * "param1" = its amount (fen) and "param2" = its id.
 */
public class CouponFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private LinearLayout couponList;

    public static CouponFragment newInstance(String orderId, String couponId) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        args.putString(ARG_PARAM2, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the bank card list layout, and its card_list container holds the coupon rows.
        View view = inflater.inflate(R.layout.fragment_bank_card_list, container, false);
        initTitle(view, "选择优惠券");
        couponList = view.findViewById(R.id.card_list);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("orderId", getArguments().getString(ARG_PARAM1));
        request(apiStores().couponList(Constant.createParameter(params)), data -> {
            // Rows are appended and never cleared here, so each coupon from the reply gets exactly
            // one row.
            for (CouponBean coupon : data) {
                addCoupon(coupon);
            }
        });
    }

    private void addCoupon(CouponBean coupon) {
        TextView item = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_bank_card, couponList, false);
        // When no coupon is chosen yet the second argument can be null; equals(null) is then false
        // and no row is marked.
        boolean chosen = coupon.getId().equals(getArguments().getString(ARG_PARAM2));
        // The row text is the name, two spaces, ￥ and the amount as CheckUtils.isEmptyNumber
        // renders it, plus 已选 on the marked row.
        item.setText(coupon.getName() + "  ￥" + CheckUtils.isEmptyNumber(coupon.getAmount()) + (chosen ? "  已选" : ""));
        item.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The amount goes back as an int under the key that carried the order id as a String,
            // so the receiver must read it with getInt.
            bundle.putInt(ARG_PARAM1, coupon.getAmount());
            bundle.putString(ARG_PARAM2, coupon.getId());
            setFragmentResult(RESULT_OK, bundle);
            finish();
        });
        couponList.addView(item);
    }
}
