/*
 * Uses one form for adding and for editing a garment of an order. With no bean in the arguments
 * the fields start empty and the annex box is shown; with a bean they are filled from it and the
 * box is hidden. Save sends the name, the price, the garment id (empty when adding) and a clothing
 * flag. Only a successful reply returns RESULT_OK and closes the screen. The third argument is the
 * garment's zero-based position and is used only in the title.
 */
package com.bramerix.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.util.CheckUtils;

import java.util.HashMap;

/**
 * 添加衣物: adds a garment (or an annex) to the order on the server, or with a bean edits that
 * garment's name and price, and returns RESULT_OK.
 */
public class AddClothingFragment extends BaseFragment {
    private String orderId;
    private StorageListBean.ProListBean mBean;
    private EditText clothingName;
    private EditText clothingPrice;
    private CheckBox annexCheck;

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
        View view = inflater.inflate(R.layout.fragment_add_clothing, container, false);
        orderId = getArguments().getString("param1");
        mBean = getArguments().getParcelable("param2");
        clothingName = view.findViewById(R.id.clothing_name);
        clothingPrice = view.findViewById(R.id.clothing_price);
        annexCheck = view.findViewById(R.id.annex_check);
        ((TextView) view.findViewById(R.id.title)).setText((mBean == null ? "添加衣物 第" : "编辑衣物 第")
                + (getArguments().getInt("param3") + 1) + "件");
        if (mBean != null) {
            clothingName.setText(mBean.getName());
            // The price field shows the stored price as CheckUtils.isEmptyNumber renders it.
            clothingPrice.setText(CheckUtils.isEmptyNumber(mBean.getPrice()));
            // Hidden when editing, but the clothing flag on save is still taken from the box's
            // state.
            annexCheck.setVisibility(View.GONE);
        }
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.save_btn).setOnClickListener(v -> save());
        return view;
    }

    private void save() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("orderId", orderId);
        // Adding sends an empty proId, and editing sends the bean's id.
        params.put("proId", mBean == null ? "" : mBean.getId());
        params.put("name", getText(clothingName));
        params.put("price", getText(clothingPrice));
        // Inverted: a checked annex box sends clothing=false, and an unchecked one sends true.
        params.put("clothing", String.valueOf(!annexCheck.isChecked()));
        request(apiStores().saveClothing(Constant.createParameter(params)), data -> {
            setFragmentResult(RESULT_OK, null);
            finish();
        });
    }
}
