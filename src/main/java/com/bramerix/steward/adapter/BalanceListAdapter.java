package com.bramerix.steward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.BalanceListBean;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * 收成记录 rows: the record's day and what it was for, and its amount.
 */
public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.ViewHolder> {
    private Context mContext;
    private List<BalanceListBean> mDataList;

    public BalanceListAdapter(Context context, List<BalanceListBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_today_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BalanceListBean item = mDataList.get(position);
        holder.name.setText(item.getDate() + " " + item.getRemark());
        holder.amount.setText(CheckUtils.isEmptyNumber(item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
