/*
 * Looks up an order by its number and opens the mall screen so the order can be stocked in. The
 * number sits in the text field, typed by hand or filled in by an external barcode scanner whose
 * answer arrives in onActivityResult. The confirm button sends the number with the saved access
 * token. The answer's price description is turned from JSON into a list, and then
 * shoppingMallFragment is started with request code 111. When that screen ends with RESULT_OK,
 * onFragmentResult empties the field and confirms, ready for the next order.
 */
package com.bramerix.steward.ui.valetRunners.toShop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.ui.valetRunners.createOrder.shoppingMallFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;
import com.bramerix.steward.widget.ClearEditText;
import com.bramerix.steward.widget.StateImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * 到店: an order brought to the store, found by its number (typed or scanned), is stocked in
 * through the mall.
 */
public class ToShopFragment extends BaseFragment {
    /**
     * Request code that ties the scanner intent to its answer in onActivityResult.
     */
    private static final int SCAN_CODE = 1;
    @BindView(R.id.menu_segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.scanning_btn)
    StateImageView scanningBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;
    Unbinder unbinder;

    public static ToShopFragment newInstance() {
        return new ToShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("到店");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.confirm_btn, R.id.scanning_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.scanning_btn:
                try {
                    // Implicit intent of the ZXing scanner app; with no app to handle it,
                    // startActivityForResult throws ActivityNotFoundException, caught here to show
                    // a toast instead of crashing.
                    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), SCAN_CODE);
                } catch (ActivityNotFoundException e) {
                    T.show("没有扫码应用");
                }
                break;
            case R.id.confirm_btn:
                // CheckUtils.isEmpty trims, so input made only of spaces is refused like an empty
                // field.
                String code = getText(etCodeInput);
                if (CheckUtils.isEmpty(code)) {
                    T.show("请输入订单号");
                    return;
                }
                orderNoDetail(code);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A scan only fills the field; the lookup still waits for the confirm tap. A cancelled
            // scan or missing data leaves the field as it was.
            etCodeInput.setText(data.getStringExtra("SCAN_RESULT"));
        }
    }

    private void orderNoDetail(String orderNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("orderNo", orderNo);
        request(apiStores().orderNoDetail(Constant.createParameter(params)), bean -> {
            // proPriceDesc carries a JSON array as text; it is parsed into StringBean items only
            // when it is not blank, otherwise the bean's list is left untouched.
            if (!CheckUtils.isEmpty(bean.getProPriceDesc())) {
                bean.setmClothlist(new Gson().fromJson(bean.getProPriceDesc(), new TypeToken<ArrayList<StringBean>>() {
                }.getType()));
            }
            // 111 must match the request code checked in onFragmentResult, or a successful
            // stock-in would not be noticed here.
            startForResult(shoppingMallFragment.newInstance(true, bean, true), 111);
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a successful result clears the field; going back or any other result keeps the
        // number so it can be sent again.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            etCodeInput.setText("");
            T.show("入库成功");
        }
    }
}
