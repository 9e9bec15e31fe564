/*
 * Keeps GuestFragment's member display, address check and argument keys, but uses the title 门店下单
 * and passes true as isStorageEnter to the mall.
 */
package com.bramerix.steward.ui.valetRunners.storeCreatOrder;

import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.ui.valetRunners.createOrder.GuestFragment;

/**
 * A member ordering in the store: as GuestFragment, but the mall makes a store order.
 */
public class OrderSubmitFragment extends GuestFragment {

    public static OrderSubmitFragment newInstance(SearchUserBean bean, String param2) {
        OrderSubmitFragment fragment = new OrderSubmitFragment();
        fragment.setArguments(args(bean, param2));
        return fragment;
    }

    @Override
    protected boolean isStorageEnter() {
        return true;
    }

    @Override
    protected String title() {
        return "门店下单";
    }
}
