package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.base.BaseFragment;

/**
 * 选择优惠券: built under another issue; here it opens with what its callers pass.
 */
public class CouponFragment extends BaseFragment {

    public static CouponFragment newInstance(String orderId, String couponId) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderId);
        args.putString("param2", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(_mActivity);
        view.setText("选择优惠券");
        return view;
    }
}
