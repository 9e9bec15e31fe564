package com.bramerix.steward.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.retrofit.ApiStores;
import com.bramerix.steward.retrofit.AppClient;
import com.bramerix.steward.util.T;

import java.util.HashMap;

import rx.Observable;

/**
 * Enters a code and saves it on the server: an order's transport number (answers type 1111), or
 * with clothingId a garment's tag code (answers type 1520). The listener gets the saved code.
 */
public class TransNoDialogFragment extends DialogFragment {
    public static final int TYPE_TRANS_NO = 1111;
    public static final int TYPE_BIND_CODE = 1520;

    private Builder mBuilder;

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_trans_no, container, false);
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return view;
        }
        TextView title = view.findViewById(R.id.dialog_title);
        EditText code = view.findViewById(R.id.dialog_edit);
        title.setText(mBuilder.mTitle != null ? mBuilder.mTitle : "录入运单号");
        code.setHint(mBuilder.mHint != null ? mBuilder.mHint : "请输入运单号");
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialog_confirm).setOnClickListener(v -> submit(code.getText().toString().trim()));
        return view;
    }

    private void submit(String code) {
        if (code.isEmpty()) {
            T.show(mBuilder.mError != null ? mBuilder.mError : "请输入运单号");
            return;
        }
        ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        Observable<BaseBean<String>> request;
        int type;
        if (mBuilder.mClothingId != null) {
            params.put("proId", mBuilder.mClothingId);
            params.put("bindCode", code);
            request = apiStores.bindCode(Constant.createParameter(params));
            type = TYPE_BIND_CODE;
        } else {
            params.put("orderId", mBuilder.mOrderId);
            params.put("transNo", code);
            if (mBuilder.mUserRemark != null) params.put("userRemark", mBuilder.mUserRemark);
            request = apiStores.addTransNo(Constant.createParameter(params));
            type = TYPE_TRANS_NO;
        }
        AppClient.schedule(request, ApiCallback.of(data -> {
            if (mBuilder.mListener != null) mBuilder.mListener.onSubmitClick(type, data);
            dismissAllowingStateLoss();
        }, T::show));
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mOrderId;
        private String mUserRemark;
        private String mClothingId;
        private String mTitle;
        private boolean mIsAddTransNo = true;
        private String mHint;
        private String mError;
        private DialogSubmitListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder orderId(String orderId) {
            mOrderId = orderId;
            return this;
        }

        public Builder userRemark(String userRemark) {
            mUserRemark = userRemark;
            return this;
        }

        public Builder clothingId(String clothingId) {
            mClothingId = clothingId;
            return this;
        }

        public Builder mTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder isAddTransNo(boolean isAddTransNo) {
            mIsAddTransNo = isAddTransNo;
            return this;
        }

        public Builder EditTextHide(String hint) {
            mHint = hint;
            return this;
        }

        public Builder error(String error) {
            mError = error;
            return this;
        }

        public Builder mListener(DialogSubmitListener listener) {
            mListener = listener;
            return this;
        }

        public TransNoDialogFragment show() {
            TransNoDialogFragment dialog = new TransNoDialogFragment();
            dialog.mBuilder = this;
            dialog.show(mFragmentManager, TransNoDialogFragment.class.getName());
            return dialog;
        }
    }
}
