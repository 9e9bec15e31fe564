package com.bramerix.steward.ui.valetRunners.gathering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.OrderInfoBean;

/**
 * 收款: built under another issue; here it opens with what its callers pass.
 */
public class gatheringFragment extends BaseFragment {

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
        TextView view = new TextView(_mActivity);
        view.setText("收款");
        return view;
    }
}
