/*
 * Picker of the runner's bank cards. When first shown, it loads the card list once and inflates
 * one text row per card into a LinearLayout. A click on a row returns that card as the fragment
 * result and closes the screen. The "param1" and "param2" keys serve both as argument keys in
 * newInstance and as result keys.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.BankCardListBena;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;

import java.util.HashMap;

/**
 * 选择银行卡: the runner's bank cards; the chosen one returns RESULT_OK with "param1" = its
 * "name(number)" text and "param2" = its id.
 */
public class BankCardListFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Rows are added in the order of the server's list, and every card gets its own view, with no
     * recycling.
     */
    private LinearLayout cardList;

    public static BankCardListFragment newInstance(String param1, String param2) {
        BankCardListFragment fragment = new BankCardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_list, container, false);
        initTitle(view, "选择银行卡");
        cardList = view.findViewById(R.id.card_list);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // onLazyInitView runs once, when the fragment is first visible, so the list is not fetched
        // again on return.
        super.onLazyInitView(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        request(apiStores().bankCardList(Constant.createParameter(params)), data -> {
            for (BankCardListBena.ListBean card : data.getList()) {
                addCard(card);
            }
        });
    }

    private void addCard(BankCardListBena.ListBean card) {
        TextView item = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_bank_card, cardList, false);
        // A card named "A" with number "1234" shows as "A(1234)", and the same text goes back in
        // the result.
        String text = card.getAccountName() + "(" + card.getAccountNo() + ")";
        item.setText(text);
        item.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PARAM1, text);
            bundle.putString(ARG_PARAM2, card.getId());
            // The result is set before finish so the previous screen receives it when this one is
            // popped.
            setFragmentResult(RESULT_OK, bundle);
            finish();
        });
        cardList.addView(item);
    }
}
