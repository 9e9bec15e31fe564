/*
 * Lists income records for one record type and period, as a tab of the earnings screen.
 * newInstance stores type, dateType, date, title and state in the arguments. onCreateView builds
 * the title and the list, then calls balanceList at once. balanceList sends those arguments with
 * the token and puts the answer into a BalanceListAdapter. The arguments are the only state, so
 * the same request is rebuilt whenever the view is.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerix.steward.R;
import com.bramerix.steward.adapter.BalanceListAdapter;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.BalanceListBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;

import java.util.HashMap;
import java.util.List;

/**
 * 收成记录: the income records of one type for a day or a month and a tab of the earnings screen.
 */
public class BalanceListFragment extends BaseFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATE_TYPE = "dateType";
    private static final String ARG_DATE = "date";
    private static final String ARG_TITLE = "title";
    private static final String ARG_STATE = "state";

    /**
     * Assigned in onCreateView before balanceList runs, because the request's callback sets this
     * view's adapter.
     */
    private RecyclerView recyclerView;

    /**
     * @param dateType "1" the day of date, "2" its month
     * @param date     yyyy-MM-dd
     * @param state    the earnings tab (0 已提成, 1 待提成, 2 其它)
     */
    public static BalanceListFragment newInstance(String type, String dateType, String date, String title, int state) {
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_DATE_TYPE, dateType);
        args.putString(ARG_DATE, date);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_STATE, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_list, container, false);
        // getArguments is set by newInstance, which this and balanceList rely on.
        initTitle(view, getArguments().getString(ARG_TITLE));
        recyclerView = view.findViewById(R.id.recycler_view);
        initLinearRecyclerView(recyclerView);
        // Called on every view creation, so a recreated view fetches the records again.
        balanceList();
        return view;
    }

    private void balanceList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("type", getArguments().getString(ARG_TYPE));
        params.put("dateType", getArguments().getString(ARG_DATE_TYPE));
        params.put("date", getArguments().getString(ARG_DATE));
        // Sent as text, so tab 1 goes out as "1".
        params.put("state", String.valueOf(getArguments().getInt(ARG_STATE)));
        // Each answer replaces the adapter rather than adding to the list.
        request(apiStores().balanceList(Constant.createParameter(params)), data -> recyclerView.setAdapter(new BalanceListAdapter(_mActivity, data)));
    }
}
