/*
 * Reuses TakeLetterFragment's list, fetch and detail navigation for delivery orders, changing only
 * the endpoint, the detail builder and the tab counters. It adds a store filter: the store id goes
 * into every list request. The id starts empty and changes through setStoreId or a STORE
 * ShoppEvent, and either one refetches at once.
 */
package com.bramerix.steward.ui.valetRunners.sendLetter;

import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.TakeLetterBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.eventbus.BatchEvent;
import com.bramerix.steward.eventbus.ShoppEvent;
import com.bramerix.steward.ui.valetRunners.takeLetter.TakeLetterFragment;
import com.bramerix.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 送件 page: the runner's delivery orders in one state (0x01 未取, 0x02 未送, 0x03 已完成) from the
 * chosen store ("" all).
 */
public class DontTakeFragment extends TakeLetterFragment {
    private String mStoreId = "";

    public static DontTakeFragment newInstance(int type) {
        return withType(new DontTakeFragment(), type);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected OrderdetailFragment orderdetail(TakeLetterBean item) {
        // Delivery details pass the isEndledSign flag instead of the taker name, phone and
        // valuation flag that the base passes.
        return OrderdetailFragment.createBuilder().orderId(item.getId()).isEndledSign(item.isEndledSign()).build();
    }

    @Override
    protected Observable<BaseBean<List<TakeLetterBean>>> letterList(HashMap<String, String> params) {
        // Added to the params the base already filled, so every fetch is limited to the current
        // store.
        params.put("storeId", mStoreId);
        return apiStores().sendList(Constant.createParameter(params));
    }

    @Override
    protected void updataCount(TakeLetterTabFragment parent, int count) {
        // Any other type updates no tab counter, and only the list changes.
        if (type == 0x01) {
            parent.updataSendNotTake(count);
        } else if (type == 0x02) {
            parent.updataSendNotSend(count);
        }
        // The server's counts are of all stores.
        if (mStoreId.isEmpty()) {
            BatchEvent.postNoData(BatchEvent.Message.Msgcount);
        }
    }

    public void setStoreId(String storeId) {
        // Set before the fetch, because letterList(params) reads mStoreId.
        mStoreId = storeId;
        letterList();
    }

    /** The store picked on another page. */
    @Subscribe
    public void onEvent(ShoppEvent event) {
        // A store equal to the current one is ignored, so no extra fetch happens. The cast assumes
        // STORE events carry a String.
        if (event.getMessage() == ShoppEvent.Message.STORE && !mStoreId.equals(event.getData())) {
            setStoreId((String) event.getData());
        }
    }
}
