package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.base.BaseFragment;

/**
 * 简易计价: built under another issue; here it opens with what its callers pass.
 */
public class EasyOrederFragment extends BaseFragment {

    public static EasyOrederFragment newInstance(String orderId, boolean isValuationEnter) {
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderId);
        args.putBoolean("param2", isValuationEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(_mActivity);
        view.setText("简易计价");
        return view;
    }
}
