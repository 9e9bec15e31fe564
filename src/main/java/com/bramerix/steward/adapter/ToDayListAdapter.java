package com.bramerix.steward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.TodayEarningBean;
import com.bramerix.steward.listener.OnItemClickListener;
import com.bramerix.steward.util.CheckUtils;

import java.util.List;

/**
 * 收成明细 rows: an income type and its sum for the period.
 */
public class ToDayListAdapter extends RecyclerView.Adapter<ToDayListAdapter.ViewHolder> {
    private Context mContext;
    private List<TodayEarningBean.IncomeListBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public ToDayListAdapter(Context context, List<TodayEarningBean.IncomeListBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDataList(List<TodayEarningBean.IncomeListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public TodayEarningBean.IncomeListBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_today_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TodayEarningBean.IncomeListBean item = mDataList.get(position);
        holder.name.setText(item.getName());
        holder.amount.setText(CheckUtils.isEmptyNumber(item.getAmount()));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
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
