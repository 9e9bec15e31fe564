package com.bramerix.steward.ui.valetRunners.sendLetter;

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
import com.bramerix.steward.eventbus.ShoppEvent;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 送件 page: the runner's delivery orders in one state (0x01 未取, 0x02 未送, 0x03 已完成) for the
 * chosen store ("" all).
 */
public class DontTakeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";

    private int type;
    private String mStoreId = "";
    private TakeLetterAdapter mAdapter;

    public static DontTakeFragment newInstance(int type) {
        DontTakeFragment fragment = new DontTakeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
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
        mAdapter.setOnItemChildClickListener((viewId, position, obj) ->
                start(OrderdetailFragment.createBuilder().orderId(((TakeLetterBean) obj).getId())
                        .isEndledSign(((TakeLetterBean) obj).isEndledSign()).build()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    /** Fetched on every showing, as orders change on the detail screen. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        sendList();
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
        sendList();
    }

    /** The store picked on another page. */
    @Subscribe
    public void onEvent(ShoppEvent event) {
        if (event.getMessage() == ShoppEvent.Message.STORE && !mStoreId.equals(event.getData())) {
            setStoreId((String) event.getData());
        }
    }

    private void sendList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("state", String.valueOf(type));
        params.put("storeId", mStoreId);
        addSubscription(apiStores().sendList(Constant.createParameter(params)), new ApiCallback<BaseBean<List<TakeLetterBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<TakeLetterBean>> model) {
                if (model.getHttpCode() == 200) {
                    mAdapter.setDataList(model.getData());
                    TakeLetterTabFragment parent = (TakeLetterTabFragment) getParentFragment();
                    if (type == 0x01) {
                        parent.updataSendNotTake(model.getData().size());
                    } else if (type == 0x02) {
                        parent.updataSendNotSend(model.getData().size());
                    }
                    // The server's counts are of all stores: only then may they replace this one.
                    if (CheckUtils.isEmpty(mStoreId)) {
                        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
