/*
 * Home screen fragment: shows the withdrawable balance, fetched each time the screen becomes
 * visible, and opens the earnings, withdrawal, order, member and letter screens. The member phone
 * field feeds three entries. 下单 and 门店开单 first look the member up through queryKeyword and choose
 * the next screen from the answer, while 建会员 passes the text on directly. The last balance answer
 * is kept so the withdrawal button can pass its amounts along.
 */
package com.bramerix.steward.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.MyBalanceBean;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.ui.menuLeft.myEarnings.TodayEarningsFragment;
import com.bramerix.steward.ui.menuLeft.myEarnings.WithdrawFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.BuildVipFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.GuestFragment;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.bramerix.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.bramerix.steward.ui.valetRunners.toShop.ToShopFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;

import java.util.HashMap;

/**
 * 首页: the runner's withdrawable balance and an entry to each screen.
 */
public class HomeFragment extends BaseFragment {

    private TextView balance;
    /**
     * Null until the first 200 answer of myBalance; the withdrawal button does nothing while it is
     * null.
     */
    private MyBalanceBean mBalanceBean;
    /**
     * Read at click time, so each entry uses whatever is typed at that moment.
     */
    private EditText memberPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        balance = view.findViewById(R.id.balance);
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        view.findViewById(R.id.today_earnings_btn).setOnClickListener(v -> start(TodayEarningsFragment.newInstance("1", 0)));
        view.findViewById(R.id.month_earnings_btn).setOnClickListener(v -> start(TodayEarningsFragment.newInstance("2", 0)));
        view.findViewById(R.id.withdraw_btn).setOnClickListener(v -> {
            if (mBalanceBean != null) {
                // Passes the balance through CheckUtils.isEmptyNumber, the same form shown in the
                // balance text, along with the minimum withdrawal amount from the same answer.
                start(WithdrawFragment.newInstance(CheckUtils.isEmptyNumber(mBalanceBean.getBalance()), mBalanceBean.getMinExtractMoney()));
            }
        });
        memberPhone = view.findViewById(R.id.member_phone);
        // The boolean chooses between the pickup-order path (false) and the store-order path
        // (true) in queryKeyword.
        view.findViewById(R.id.create_order_entry).setOnClickListener(v -> queryKeyword(false));
        // Goes straight to member registration without a lookup, passing false, whereas
        // queryKeyword's store-order path passes true.
        view.findViewById(R.id.build_vip_entry).setOnClickListener(v -> start(BuildVipFragment.newInstance(getText(memberPhone), false)));
        view.findViewById(R.id.store_order_entry).setOnClickListener(v -> queryKeyword(true));
        view.findViewById(R.id.to_shop_btn).setOnClickListener(v -> start(ToShopFragment.newInstance()));
        view.findViewById(R.id.take_letter_btn).setOnClickListener(v -> start(TakeLetterTabFragment.newInstance(0x01, null)));
        view.findViewById(R.id.send_letter_btn).setOnClickListener(v -> start(TakeLetterTabFragment.newInstance(0x02, null)));
        return view;
    }

    /** The balance is fetched again on every return, as a withdrawal lowers it. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        myBalance();
    }

    public void myBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        // A non-200 answer changes nothing, so the previous balance and text stay on screen. A
        // failed request only shows ApiCallback's default toast.
        addSubscription(apiStores().myBalance(Constant.createParameter(params)), new ApiCallback<BaseBean<MyBalanceBean>>() {
            @Override
            public void onSuccess(BaseBean<MyBalanceBean> model) {
                if (model.getHttpCode() == 200) {
                    mBalanceBean = model.getData();
                    balance.setText("可提现余额 ￥" + CheckUtils.isEmptyNumber(mBalanceBean.getBalance()));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 下单 and 门店开单: find the member by phone or card number and open a pickup order, or the
     * store order's client page, for them. A store order for a member the server doesn't find registers them first.
     */
    private void queryKeyword(boolean storeOrder) {
        // Captured for the callback, so the registration screen gets the keyword that was searched
        // even if the field changes in the meantime.
        String keyword = getText(memberPhone);
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("keyword", keyword);
        addSubscription(apiStores().queryKeyword(Constant.createParameter(params)), new ApiCallback<BaseBean<SearchUserBean>>() {
            @Override
            public void onSuccess(BaseBean<SearchUserBean> model) {
                if (model.getHttpCode() == 200) {
                    SearchUserBean data = model.getData();
                    // Both screens get the found member and an empty string as the second
                    // argument.
                    start(storeOrder ? StoreClientInfoFragment.newInstance(data, "") : GuestFragment.newInstance(data, ""));
                } else if (storeOrder) {
                    // The server found no member; a failed request stays here with its toast.
                    start(BuildVipFragment.newInstance(keyword, true));
                } else {
                    // For a pickup order, an unknown member only shows the server's message.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
