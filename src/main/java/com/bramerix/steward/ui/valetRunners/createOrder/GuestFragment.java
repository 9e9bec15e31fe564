/*
 * Shows a member's name, phone, card name and first address, taken from a SearchUserBean in the
 * arguments. The order button opens shoppingMallFragment for that member and that address.
 * Subclasses change only the title and the isStorageEnter flag passed to the mall, and reuse
 * args() so the bundle keys stay the same. The first address is looked up when the view is built
 * and again on each tap.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;

/**
 * A member about to order a pickup: name, phone, card and address; 下单 opens the mall for the
 * member's first address.
 */
public class GuestFragment extends BaseFragment {
    /**
     * Set in onCreate and protected, so subclasses read the same member.
     */
    protected SearchUserBean mSearchUserBean;

    public static GuestFragment newInstance(SearchUserBean bean, String param2) {
        GuestFragment fragment = new GuestFragment();
        fragment.setArguments(args(bean, param2));
        return fragment;
    }

    /**
     * Shared with subclasses so their newInstance stores the member and the second string under
     * the keys onCreate reads.
     */
    protected static Bundle args(SearchUserBean bean, String param2) {
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        args.putString("param2", param2);
        return args;
    }

    /** False: a pickup order; a store order says true. */
    protected boolean isStorageEnter() {
        return false;
    }

    protected String title() {
        return "上门取件";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance must have stored a bean under param1, because onCreateView uses it without a
        // null check.
        mSearchUserBean = getArguments().getParcelable("param1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest, container, false);
        initTitle(view, title());
        ((TextView) view.findViewById(R.id.name)).setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
        ((TextView) view.findViewById(R.id.phone)).setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
        ((TextView) view.findViewById(R.id.cardName)).setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
        // With no address the row reads 无地址. Otherwise it joins the region description and the
        // detail, each passed through CheckUtils.isEmptyString.
        SearchUserBean.AddressListBean address = firstAddress();
        ((TextView) view.findViewById(R.id.address)).setText(address == null ? "无地址"
                : CheckUtils.isEmptyString(address.getRegionalDesc()) + CheckUtils.isEmptyString(address.getDesc()));
        view.findViewById(R.id.create_order_btn).setOnClickListener(v -> createOrder());
        return view;
    }

    private SearchUserBean.AddressListBean firstAddress() {
        // Returns null when CheckUtils.isEmpty finds the address list empty, otherwise element 0;
        // later addresses are never used.
        return CheckUtils.isEmpty(mSearchUserBean.getAddressList()) ? null : mSearchUserBean.getAddressList().get(0);
    }

    private void createOrder() {
        SearchUserBean.AddressListBean address = firstAddress();
        // Without an address the mall is not opened and a notice is shown instead.
        if (address == null) {
            T.show("该会员没有地址");
            return;
        }
        // The last argument tells the mall which order kind to make, and subclasses flip it by
        // overriding isStorageEnter.
        start(shoppingMallFragment.newInstance(mSearchUserBean.getId(), address.getId(), mSearchUserBean.getPhone(),
                mSearchUserBean.getName(), mSearchUserBean.getCardDiscount(), isStorageEnter()));
    }
}
