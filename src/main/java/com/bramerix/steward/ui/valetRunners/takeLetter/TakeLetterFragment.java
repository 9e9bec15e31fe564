/*
 * Lists the runner's pickup orders in the state given by the type argument and refetches them
 * every time the page becomes visible. The fetch sends the token and the state, takes its
 * Observable from letterList(params), fills the adapter and reports the count to the parent
 * TakeLetterTabFragment through updataCount. Subclasses reuse this flow and override the endpoint,
 * the detail screen and the counters. Tapping a row opens the detail that orderdetail builds.
 */
package com.bramerix.steward.ui.valetRunners.takeLetter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerix.steward.adapter.TakeLetterAdapter;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.TakeLetterBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.eventbus.BatchEvent;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 取件 page: the runner's pickup orders in one state (0x01 未取, 0x02 未交, 0x03 已交).
 */
public class TakeLetterFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Protected so subclasses can choose counters by it; it is also sent as the state parameter.
     */
    protected int type;
    private TakeLetterAdapter mAdapter;

    public static TakeLetterFragment newInstance(int type) {
        return withType(new TakeLetterFragment(), type);
    }

    /**
     * Generic so subclass newInstance methods store the type under the same key that onCreate
     * reads.
     */
    protected static <F extends BaseFragment> F withType(F fragment, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(ARG_PARAM1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(_mActivity);
        initLinearRecyclerView(recyclerView);
        mAdapter = new TakeLetterAdapter(_mActivity, new ArrayList<>());
        // Any child click on a row opens that row's detail, and the clicked object is taken to be
        // a TakeLetterBean.
        mAdapter.setOnItemChildClickListener((viewId, position, obj) -> start(orderdetail((TakeLetterBean) obj)));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    protected OrderdetailFragment orderdetail(TakeLetterBean item) {
        return OrderdetailFragment.createBuilder().orderId(item.getId()).takeName(item.getTakeName())
                .takephone(item.getTakePhone()).isValuation(item.isValuation()).build();
    }

    /** Fetched on every showing, as orders change on the detail screen. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        letterList();
    }

    protected Observable<BaseBean<List<TakeLetterBean>>> letterList(HashMap<String, String> params) {
        return apiStores().takeList(Constant.createParameter(params));
    }

    /** Tells the tab its count; the other counts may have changed too. */
    protected void updataCount(TakeLetterTabFragment parent, int count) {
        if (type == 0x01) {
            parent.updataTakeNotTake(count);
        } else if (type == 0x02) {
            parent.updataTakeNotDeal(count);
        }
        // Posted after every fetch, whatever the type.
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
    }

    protected void letterList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        // The type is sent as decimal text; for example 0x02 becomes "2".
        params.put("state", String.valueOf(type));
        request(letterList(params), data -> {
            mAdapter.setDataList(data);
            // The parent must be a TakeLetterTabFragment, or this cast throws ClassCastException.
            updataCount((TakeLetterTabFragment) getParentFragment(), data.size());
        });
    }
}
