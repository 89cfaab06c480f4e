/*
 * Shows one apprentice record per row of a RecyclerView, using the item_desc_info layout. Each row
 * is filled with the nickname, creation time, validity and contribution of the item at the same
 * index in the caller's list.
 */
package com.evritro.kzf.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.entity.been.DescInfoItemBeen;
import com.evritro.kzf.utils.NumberUtil;

import java.util.List;

/**
 * One row an apprentice record: name, time, whether valid, and what it contributed.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.Holder> {
    Context mContext;
    /**
     * The caller's own list, held by reference. getItemCount and binding read it directly, so the
     * caller must notify the adapter after changing it.
     */
    List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_desc_info, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DescInfoItemBeen been = mDatas.get(position);
        holder.mtvNick.setText(been.getNickname());
        holder.mtvTime.setText(been.getCreateTime());
        // Only an isValid of exactly 1 shows 有效. A value of 0, or any other value, shows 无效.
        holder.mtvValid.setText(been.getIsValid() == 1 ? "有效" : "无效");
        // The contribution is formatted through NumberUtil.getMoneyNumber, the same helper the me
        // screen uses for money, rather than printed raw.
        holder.mtvContribution.setText(NumberUtil.getMoneyNumber(been.getContribution()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the four text views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvNick;
        TextView mtvTime;
        TextView mtvValid;
        TextView mtvContribution;

        Holder(View itemView) {
            super(itemView);
            mtvNick = itemView.findViewById(R.id.tv_nick);
            mtvTime = itemView.findViewById(R.id.tv_time);
            mtvValid = itemView.findViewById(R.id.tv_valid);
            mtvContribution = itemView.findViewById(R.id.tv_contribution);
        }
    }
}
