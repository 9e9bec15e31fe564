/*
 * Shows the products of one type for one business, fetched from the server, as rows that each have
 * add and subtract buttons. A product found in the cart list from the arguments reuses that cart
 * bean and its count. Other products get a fresh bean at count 0. Each count change is posted as a
 * ShoppEvent, and ShoppChildEvent messages are applied back to the listed beans before the adapter
 * redraws. The fetch starts in onCreateView, and useEventBus turns on delivery of those events.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerix.steward.R;
import com.bramerix.steward.adapter.ShoppListAdapter;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.eventbus.ShoppChildEvent;
import com.bramerix.steward.eventbus.ShoppEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The products of one type, from the server, each with − count +. A product entering the cart
 * posts ShoppEvent ADD_COUNT, a changed count CHAGE_ADD_COUNT; counts changed in the cart come
 * back as ShoppChildEvent.
 */
public class shoppListFragmentChild extends BaseFragment {
    private String typeId;
    private String businessId;
    private String businessName;
    /**
     * The cart list from the arguments; it may be null, which inCart allows.
     */
    private ArrayList<ShoppingBean> mCart;
    private String userId;
    private String mercBusinessId;
    /**
     * The adapter is built on this same list, so clearing and refilling it and then notifying
     * updates the rows.
     */
    private final List<ShoppingBean> mData = new ArrayList<>();
    private ShoppListAdapter mAdapter;

    public static shoppListFragmentChild newInstance(String typeId, String businessId, String businessName,
                                                     ArrayList<ShoppingBean> cart, boolean isValuationEnter,
                                                     String userId, boolean isStorageEnter, String mercBusinessId,
                                                     boolean isOrderStockInEnter, String orderId) {
        shoppListFragmentChild fragment = new shoppListFragmentChild();
        Bundle args = new Bundle();
        args.putString("param1", typeId);
        args.putString("param2", businessId);
        args.putString("param3", businessName);
        args.putParcelableArrayList("param4", cart);
        args.putBoolean("param5", isValuationEnter);
        args.putString("param6", userId);
        args.putBoolean("param7", isStorageEnter);
        args.putString("param8", mercBusinessId);
        args.putBoolean("param9", isOrderStockInEnter);
        args.putString("param10", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        typeId = args.getString("param1");
        businessId = args.getString("param2");
        businessName = args.getString("param3");
        mCart = args.getParcelableArrayList("param4");
        userId = args.getString("param6");
        mercBusinessId = args.getString("param8");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_shopp_list_child, container, false);
        initLinearRecyclerView(recyclerView);
        mAdapter = new ShoppListAdapter(_mActivity, mData);
        mAdapter.setOnItemChildClickListener(this::onChildItemClick);
        recyclerView.setAdapter(mAdapter);
        // Fetched on every view creation, and each reply replaces the whole content of mData.
        productList();
        return recyclerView;
    }

    private void productList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("typeId", typeId);
        params.put("businessId", businessId);
        params.put("userId", userId);
        request(apiStores().productList(Constant.createParameter(params)), data -> {
            // Cleared first so that a repeated fetch does not duplicate rows.
            mData.clear();
            for (StringBean product : data) {
                mData.add(inCart(product));
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /** The cart's bean of the product when it is in the cart, else a new one with count 0. */
    private ShoppingBean inCart(StringBean product) {
        if (mCart != null) {
            for (ShoppingBean bean : mCart) {
                // Matched by product id; the first cart bean with the same id is returned and its
                // count is kept.
                if (product.getId().equals(bean.getId())) return bean;
            }
        }
        // New beans start at count 0 and take the product name for both name arguments.
        return new ShoppingBean(mercBusinessId, typeId, businessId, businessName, product.getId(), 0,
                product.getName(), product.getName(), product.getPrice(), product.getDiscount(),
                product.getSrvName(), product.getSrvId());
    }

    private void onChildItemClick(int viewId, int position, Object obj) {
        ShoppingBean bean = (ShoppingBean) obj;
        // Every other clicked child view decrements, and only while the count is above 0, so
        // counts never go negative.
        if (viewId == R.id.add_btn) {
            bean.setCount(bean.getCount() + 1);
            // Going from 0 to 1 posts ADD_COUNT; every further step, for example 1 to 2, posts
            // CHAGE_ADD_COUNT.
            ShoppEvent.postHasData(bean.getCount() == 1 ? ShoppEvent.Message.ADD_COUNT
                    : ShoppEvent.Message.CHAGE_ADD_COUNT, bean);
        } else if (bean.getCount() > 0) {
            bean.setCount(bean.getCount() - 1);
            // Dropping from 1 to 0 also posts CHAGE_ADD_COUNT, not a separate removal message.
            ShoppEvent.postHasData(ShoppEvent.Message.CHAGE_ADD_COUNT, bean);
        }
        // Only the tapped row is redrawn. This also happens when a tap at count 0 changed nothing.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected boolean useEventBus() {
        // Needed so that the @Subscribe method below receives ShoppChildEvent.
        return true;
    }

    @Subscribe
    public void onEvent(ShoppChildEvent event) {
        for (ShoppingBean bean : mData) {
            // CLEAR_ALL sets every listed product to 0. Any other message is taken to carry a
            // ShoppingBean, and its count is copied onto the listed bean with the same id.
            if (event.getMessage() == ShoppChildEvent.Message.CLEAR_ALL) {
                bean.setCount(0);
            } else if (bean.getId().equals(((ShoppingBean) event.getData()).getId())) {
                bean.setCount(((ShoppingBean) event.getData()).getCount());
            }
        }
        // Guarded because an event can arrive before onCreateView has built the adapter; mData is
        // still empty then.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
