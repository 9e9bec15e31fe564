package com.bramerix.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.StorageListBean;

/**
 * 添加衣物: built under another issue; here it opens with what its callers pass.
 */
public class AddClothingFragment extends BaseFragment {

    public static AddClothingFragment newInstance(String orderId, StorageListBean.ProListBean bean, int no) {
        AddClothingFragment fragment = new AddClothingFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderId);
        args.putParcelable("param2", bean);
        args.putInt("param3", no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(_mActivity);
        view.setText("添加衣物");
        return view;
    }
}
