/*
 * Reads an account name, an account number and a bank name from three text fields and posts them
 * with the saved access token when the submit button is tapped. The result is set and the screen
 * closed only inside the request's success callback. If the request fails, neither happens here,
 * so the runner stays on the form with what was typed.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.BankCardListBena;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;

import java.util.HashMap;

/**
 * 添加银行卡: adds a bank card of the runner on the server and returns RESULT_OK.
 */
public class FillBlankFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private EditText accountName;
    private EditText accountNo;
    private EditText bankName;

    public static FillBlankFragment newInstance(String param1, String param2) {
        FillBlankFragment fragment = new FillBlankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fill_blank, container, false);
        initTitle(view, "添加银行卡");
        accountName = view.findViewById(R.id.account_name);
        accountNo = view.findViewById(R.id.account_no);
        bankName = view.findViewById(R.id.bank_name);
        // The fields are read at tap time, not when the view is built, so whatever is typed when
        // submit is pressed is what gets sent.
        view.findViewById(R.id.submit_btn).setOnClickListener(v -> addBankCard());
        return view;
    }

    private void addBankCard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("accountName", getText(accountName));
        params.put("accountNo", getText(accountNo));
        params.put("bankName", getText(bankName));
        // Constant.createParameter wraps the plain map into the form the addBankCard endpoint
        // takes, as every request in these screens does.
        request(apiStores().addBankCard(Constant.createParameter(params)), data -> {
            // No bundle goes back, so the caller gets only the OK code and not the new card's
            // data.
            setFragmentResult(RESULT_OK, null);
            finish();
        });
    }
}
