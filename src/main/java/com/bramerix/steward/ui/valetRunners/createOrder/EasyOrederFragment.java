/*
 * Submits a garment count and a price for one order, together with the access token, to the
 * valuationEasy endpoint when the submit button is tapped. Only after a successful reply does it
 * pass the reply to T.show, return RESULT_OK without data and close the screen. The order id is
 * taken from the arguments once, in onCreate.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.util.T;

import java.util.HashMap;

/**
 * 简易计价: the runner enters an order's garment count and price, the server records the
 * valuation, and the screen returns RESULT_OK.
 */
public class EasyOrederFragment extends BaseFragment {

    private String orderId;
    private EditText createCnt;
    private EditText valuationPrice;

    public static EasyOrederFragment newInstance(String orderId, boolean isValuationEnter) {
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderId);
        args.putBoolean("param2", isValuationEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before the view and its submit button exist, so valuationEasy always
        // has it.
        orderId = getArguments().getString("param1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_order, container, false);
        initTitle(view, "简易计价");
        createCnt = view.findViewById(R.id.create_cnt);
        valuationPrice = view.findViewById(R.id.valuation_price);
        // The count and price are read from the fields only when the button is tapped.
        view.findViewById(R.id.submit_btn).setOnClickListener(v -> valuationEasy());
        return view;
    }

    private void valuationEasy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("orderId", orderId);
        params.put("createCnt", getText(createCnt));
        params.put("valuationPrice", getText(valuationPrice));
        // A failed request skips this callback, so the screen stays open with its entries and no
        // result is set.
        request(apiStores().valuationEasy(Constant.createParameter(params)), data -> {
            // The success payload is handed to T.show as it is, before the screen closes.
            T.show(data);
            setFragmentResult(RESULT_OK, null);
            finish();
        });
    }
}
