package com.bramerix.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.StorageListBean;

/**
 * 衣物照片: built under another issue; here it opens with what its callers pass.
 */
public class PhotoFragment extends BaseFragment {

    public static PhotoFragment newInstance(StorageListBean.ProListBean bean) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(_mActivity);
        view.setText("衣物照片");
        return view;
    }
}
