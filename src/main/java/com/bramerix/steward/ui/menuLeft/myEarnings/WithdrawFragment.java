/*
 * A withdrawal screen that reads a balance string and an integer minimum from its arguments and
 * shows them. Each time it becomes visible it asks the presenter for the user's bank cards, until
 * one load succeeds. A text watcher enables the submit button only while the typed amount reaches
 * the minimum. On submit it opens a card-entry screen if there are no cards, and otherwise sends
 * an apply request; child-screen results refresh the card list or swap the chosen card, and a
 * successful apply returns its id to the caller and closes.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerix.steward.R;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.BankCardListBena;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.listener.MyTextWatcher;
import com.bramerix.steward.pesenter.valetRunners.WithdrawPesenter;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.WithdrawView;

import java.util.List;

/**
 * 提现页面
 */
public class WithdrawFragment extends MvpFragment<WithdrawPesenter> implements WithdrawView {

    /**
     * These keys serve several bundles: this fragment's arguments (balance, minimum), the bank
     * card list result (label, wallet id) and the apply id sent back on success.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.withdraw_count)
    EditText withdrawCount;
    @BindView(R.id.all_withdraw)
    TextView allWithdraw;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bank_card_txt)
    TextView bankCardTxt;
    @BindView(R.id.minExtract_money_tv)
    TextView minExtractMoneyTv;
    private String mParam1;
    private String mParam2;
    /**
     * Kept as text; shown in the hint, copied in by the all-withdraw click, and parsed as a double
     * only at submit.
     */
    private String withdrawBalance;
    /**
     * Wallet id sent with the apply request; set from the first loaded card or from the card list
     * screen's result.
     */
    private String walletId;
    /**
     * Set once a card list arrives so later visibility changes don't reload it; cleared after a
     * card is added (request 111).
     */
    boolean loadFinish = false;
    Unbinder unbinder;

    /**
     * When this is 0, no minimum text is shown and minExtractMoneyDen stays 0.0, so any non-empty
     * amount enables the button.
     */
    private int minExtractMoney;
    /**
     * Parsed from the string CheckUtils.isEmptyNumber returns for minExtractMoney; the text
     * watcher compares the typed amount against it.
     */
    private double minExtractMoneyDen;

    /**
     * Creates a new instance of this fragment.
     *
     * @param param1 withdrawable balance.
     * @param param2 minimum withdrawal amount.
     * @return A new instance of WithdrawFragment.
     */
    public static WithdrawFragment newInstance(String param1, int param2) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values keep their defaults (null balance, zero minimum).
        if (getArguments() != null) {
            withdrawBalance = getArguments().getString(ARG_PARAM1);
            minExtractMoney = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected WithdrawPesenter createPresenter() {
        return new WithdrawPesenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);

        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which initView and initListener touch.
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Called on every visibility change; tradeWalletlist returns early once a list has loaded.
        tradeWalletlist();
    }

    @Override
    protected void initView() {
        if(minExtractMoney != 0){
            minExtractMoneyDen = Double.parseDouble(CheckUtils.isEmptyNumber(minExtractMoney));
            minExtractMoneyTv.setText("提现金额不得低于" + CheckUtils.isEmptyNumber(minExtractMoney) + "元");
        }
        title.setText("余额提现");
        withdrawCount.setHint("可提现" + withdrawBalance + "元");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Added once per created view.
        withdrawCount.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.next_btn, R.id.bank_card_txt,R.id.all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.next_btn:
                // With no cards (as judged by CheckUtils.isEmpty, including before any load), open
                // the card-entry screen with request 111 instead of submitting.
                if (CheckUtils.isEmpty(mListBean)) {
                    startForResult(FillBlankFragment.newInstance("", ""), 111);
                }else{
                    // Any parse failure, including a null balance string, lands in the catch and
                    // shows the format-error message.
                    try{
                        String count = getText(withdrawCount);
                        double amount = Double.parseDouble(count);
                        double withdraw = Double.parseDouble(withdrawBalance);

                        // The minimum is not rechecked here; the disabled button enforces it.
                        // Example: balance "100", amount 50 sends the typed string; amount 150, or
                        // balance "0", shows the insufficient-funds message.
                        if(withdraw > 0){
                            if(withdraw >= amount){
                                mvpPresenter.tradeAuditapply(count,walletId);
                            }else{
                                T.show("提现金额不足");
                            }
                        }else{
                            T.show("提现金额不足");
                        }

                    }catch (Exception e){
                        T.show("金额格式错误");
                    }

                }

                break;
            case R.id.all_withdraw:
                // Setting the text fires the watcher, which re-validates and may toggle the
                // button.
                withdrawCount.setText(withdrawBalance);
                break;
            case R.id.bank_card_txt:
                // Request 1110 returns the card label under ARG_PARAM1 and the wallet id under
                // ARG_PARAM2.
                startForResult(BankCardListFragment.newInstance("", ""), 1110);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {

                // Clearing the flag lets the reload through so the newly added card appears.
                loadFinish = false;
                tradeWalletlist();
            } else if (requestCode == 1110) {
                if (data == null) {
                    return;
                }
                // Each value is applied only when non-empty, so a partial result keeps the earlier
                // card or id.
                String text = data.getString(ARG_PARAM1, "");
                if (!CheckUtils.isEmpty(data.getString(ARG_PARAM2, ""))) {
                    walletId = data.getString(ARG_PARAM2, "");
                }
                if (!CheckUtils.isEmpty(text)) {
                    bankCardTxt.setText(text);
                }
            }
        }
    }

    public void tradeWalletlist() {
        if (loadFinish) {
            return;
        }
        // The presenter answers through bankCardListSucceed.
        mvpPresenter.bankCardList();
    }

    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String trim = s.toString().trim();
            // The amount is then read back from the field rather than from s.
            Constant.calculate(trim, withdrawCount);

            double amount = 0;
            if(!trim.isEmpty()){
                try {
                    amount = Double.parseDouble(getText(withdrawCount));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }

            // Example: with a minimum of 10.0, "5" disables the button at half opacity and "12.5"
            // enables it; empty input always disables. The isEnabled checks skip redundant
            // updates.
            if (s.toString().trim().isEmpty() || amount < minExtractMoneyDen ) {
                if (nextBtn.isEnabled()) {
                    nextBtn.setAlpha(0.5F);
                    nextBtn.setEnabled(false);
                }
            } else {
                if (!nextBtn.isEnabled()) {
                    nextBtn.setAlpha(1.0F);
                    nextBtn.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void withdrawSucceed(String applyId,String msg) {
        // The apply id goes back to the caller under ARG_PARAM1 with RESULT_OK.
        T.show(msg);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, applyId);
        setFragmentResult(RESULT_OK, bundle);
        finish();
    }


    /**
     * Null until the first card list arrives.
     */
    private List<BankCardListBena.ListBean> mListBean;
    @Override
    public void bankCardListSucceed(List<BankCardListBena.ListBean> list) {
        mListBean = list;
        loadFinish = true;
        // The first card becomes the default selection, shown as name(number), and its id is used
        // for submitting.
        if (!CheckUtils.isEmpty(list)) {
            nextBtn.setText("确认提现");
            view.setVisibility(View.VISIBLE);
            bankCardTxt.setVisibility(View.VISIBLE);
            BankCardListBena.ListBean listBean = list.get(0);
            bankCardTxt.setText(listBean.getAccountName() + "(" + listBean.getAccountNo() + ")");

            walletId = listBean.getId();
        }else{
            // With no cards, the card row and divider are hidden and the button shows the
            // next-step label, leading to card entry.
            nextBtn.setText("下一步");
            bankCardTxt.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

}
